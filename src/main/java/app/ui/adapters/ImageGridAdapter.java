/*
 * Backs a RecyclerView grid of picked image paths, with a trailing add cell while fewer than
 * maxCount images are held. Image cells load their path with Glide and carry a delete control; the
 * add cell passes taps to the OnAddClickListener given at construction.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.android.R;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.Glide;

/**
 * 图片网格适配器
 * 功能：
 * 1. 网格图片展示
 * 2. 添加图片按钮
 * 3. 图片删除功能
 * 4. 点击事件处理
 * 
 * 主要功能：
 * - 图片网格显示
 * - 添加/删除图片
 * - 数量限制管理
 */
public class ImageGridAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public OnAddClickListener addClickListener;
    public OnItemClickListener itemClickListener;
    /**
     * Image paths in display order; the image cell at adapter position i shows index i of this
     * list.
     */
    public List<String> paths = new ArrayList<>();
    /**
     * Cap on images; once paths reaches it, the add cell is dropped.
     */
    public int maxCount = 9;

    public interface OnAddClickListener {
        void onAddClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int i, View view);
    }

    /**
     * 构造函数
     * @param context 上下文
     * @param onAddClickListener 添加点击监听器
     */
    public ImageGridAdapter(Context context, OnAddClickListener onAddClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.addClickListener = onAddClickListener;
    }

    /**
     * 获取项类型
     * @param position 位置
     * @return 项类型
     */
    @Override
    public int getItemViewType(int position) {
        // The add cell sits at index paths.size(). For example, 3 paths give type 2 for positions
        // 0 to 2 and type 1 at position 3; with 9 paths no position reaches 9, so every cell is an
        // image.
        return position == (this.paths.size() == 0 ? 0 : this.paths.size()) ? 1 : 2;
    }

    /**
     * 创建ViewHolder
     * @param parent 父容器
     * @param viewType 视图类型
     * @return ViewHolder实例
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both types share one layout; binding decides whether a cell shows an image or the add
        // icon.
        return new ImageViewHolder(this.inflater.inflate(R.layout.app_item_pickpic_gv_filter_image, parent, false));
    }

    /**
     * 绑定数据到ViewHolder
     * @param holder 视图持有者
     * @param position 位置
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        if ((position == (this.paths.size() == 0 ? 0 : this.paths.size()) ? 1 : 2) == 1) {
            imageViewHolder.ivPic.setImageResource(R.drawable.app_pickpic_addimg);
            imageViewHolder.ivPic.setOnClickListener(view -> {
                ImageGridAdapter.this.addClickListener.onAddClick();
            });
            // INVISIBLE keeps the delete control's space in the layout while hiding it on the add
            // cell.
            imageViewHolder.layoutDel.setVisibility(View.INVISIBLE);
            return;
        }
        imageViewHolder.layoutDel.setVisibility(View.VISIBLE);
        imageViewHolder.layoutDel.setOnClickListener(view -> {
            // The position is read at click time because earlier deletions shift items;
            // NO_POSITION (-1) is ignored.
            int adapterPosition = imageViewHolder.getAdapterPosition();
            if (adapterPosition != -1) {
                // Fullness is checked before the removal. Deleting from a full grid of 9 leaves 8
                // paths, so the count stays 9 and the add cell must be announced as inserted at
                // index 8.
                boolean wasFull = ImageGridAdapter.this.paths.size() >= ImageGridAdapter.this.maxCount;
                ImageGridAdapter.this.paths.remove(adapterPosition);
                ImageGridAdapter.this.notifyItemRangeRemoved(adapterPosition, 1);
                if (wasFull) {
                    ImageGridAdapter.this.notifyItemInserted(ImageGridAdapter.this.paths.size());
                }
                // Rebinds from the removed index onward so the shifted cells show their new paths.
                ImageGridAdapter.this.notifyItemRangeChanged(adapterPosition, ImageGridAdapter.this.paths.size(), null);
            }
        });
        Glide.with(imageViewHolder.itemView.getContext()).load(this.paths.get(position)).into(imageViewHolder.ivPic);
        if (this.itemClickListener != null) {
            // The item listener is attached only if it was set before this bind.
            imageViewHolder.itemView.setOnClickListener(view -> {
                this.itemClickListener.onItemClick(imageViewHolder.getAdapterPosition(), view);
            });
        }
    }

    /**
     * 获取项总数
     * @return 项总数
     */
    @Override
    public int getItemCount() {
        if (this.paths.size() < this.maxCount) {
            return this.paths.size() + 1;
        }
        return this.paths.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivPic;
        public LinearLayout layoutDel;

        public ImageViewHolder(View view) {
            super(view);
            this.ivPic = (ImageView) view.findViewById(R.id.iv_pic);
            this.layoutDel = (LinearLayout) view.findViewById(R.id.layout_del);
        }
    }
}
