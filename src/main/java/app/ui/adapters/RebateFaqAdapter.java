/*
 * Shows rebate FAQ sections as question rows whose HTML answers expand and collapse on tap. Each
 * bind fills in the title and answer, resets the row to collapsed with a down arrow, and wires the
 * question layout to one shared toggle listener. The holder is stored as that layout's tag so the
 * listener can find the answer and arrow to flip.
 */
package app.ui.adapters;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.android.R;
import com.obvadex.framework.base.BaseApplication;

import app.base.BaseRecyclerAdapter;
import app.model.Section;

/**
 * 返利常见问题适配器
 * 功能：
 * 1. 问题列表展示
 * 2. 答案展开/折叠
 * 3. 内容显示
 * 
 * 主要功能：
 * - 问题列表管理
 * - 答案展开折叠
 * - 内容格式化
 * - 交互处理
 */
public class RebateFaqAdapter extends BaseRecyclerAdapter {

    /**
     * 创建ViewHolder
     * @param parent 父容器
     * @param viewType 视图类型
     * @return ViewHolder实例
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false leaves adding the row to the RecyclerView.
        return new FaqViewHolder(LayoutInflater.from(BaseApplication.context)
                .inflate(R.layout.app_item_rebate_faq, parent, false));
    }

    /**
     * 绑定数据到ViewHolder
     * @param holder 视图持有者
     * @param position 位置
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FaqViewHolder faqHolder = (FaqViewHolder) holder;
        super.onBindViewHolder(faqHolder, position);
        
        // Items are cast to Section; title becomes the question, and content is HTML rendered
        // through Html.fromHtml.
        Section section = (Section) getItem(position);
        faqHolder.getQuestionText(faqHolder).setText(section.title);
        faqHolder.getAnswerText(faqHolder).setText(Html.fromHtml(section.content));
        // The holder is tagged on the question layout so the shared toggleListener can get it back
        // from the clicked view.
        faqHolder.getQuestionLayout(faqHolder).setTag(faqHolder);
        faqHolder.getQuestionLayout(faqHolder).setOnClickListener(toggleListener);
        
        // 初始状态为折叠
        faqHolder.getAnswerText(faqHolder).setVisibility(View.GONE);
        faqHolder.getExpandIcon(faqHolder).setImageResource(R.drawable.app_ic_arrow_down);
    }

    /**
     * 切换展开/折叠状态的点击监听器
     */
    public View.OnClickListener toggleListener = view -> {
        FaqViewHolder holder = (FaqViewHolder) view.getTag();
        if (holder.getAnswerText(holder).getVisibility() == View.VISIBLE) {
            // 当前是展开状态，切换到折叠
            holder.getAnswerText(holder).setVisibility(View.GONE);
            holder.getExpandIcon(holder).setImageResource(R.drawable.app_ic_arrow_down);
        } else {
            // 当前是折叠状态，切换到展开
            holder.getAnswerText(holder).setVisibility(View.VISIBLE);
            holder.getExpandIcon(holder).setImageResource(R.drawable.app_ic_arrow_up);
        }
    };

    /**
     * 问题答案ViewHolder
     * 功能：
     * 1. 问题显示
     * 2. 答案显示
     * 3. 展开折叠功能
     */
    public class FaqViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layoutQuestion;
        public TextView tvQuestion;
        public ImageView ivExpand;
        public TextView tvAnswer;

        /**
         * ViewHolder构造函数
         * @param view 根视图
         */
        public FaqViewHolder(View view) {
            super(view);
            this.layoutQuestion = (LinearLayout) view.findViewById(R.id.layout_question);
            this.tvQuestion = (TextView) view.findViewById(R.id.tv_question);
            this.ivExpand = (ImageView) view.findViewById(R.id.iv_expand);
            this.tvAnswer = (TextView) view.findViewById(R.id.tv_answer);
        }

        /**
         * 获取问题文本TextView
         * @param holder ViewHolder实例
         * @return 问题文本TextView
         */
        public static TextView getQuestionText(FaqViewHolder holder) {
            return holder.tvQuestion;
        }

        /**
         * 获取答案文本TextView
         * @param holder ViewHolder实例
         * @return 答案文本TextView
         */
        public static TextView getAnswerText(FaqViewHolder holder) {
            return holder.tvAnswer;
        }

        /**
         * 获取问题布局LinearLayout
         * @param holder ViewHolder实例
         * @return 问题布局LinearLayout
         */
        public static LinearLayout getQuestionLayout(FaqViewHolder holder) {
            return holder.layoutQuestion;
        }

        /**
         * 获取展开图标ImageView
         * @param holder ViewHolder实例
         * @return 展开图标ImageView
         */
        public static ImageView getExpandIcon(FaqViewHolder holder) {
            return holder.ivExpand;
        }
    }
}
