/*
 * A paged list of Reward records whose kind is chosen by the integer "KEY_TYPE" argument, which
 * newInstance stores. createPresenter reads that argument into the type field and passes it to the
 * course-type request. getHeaderView inflates a tip header whose text depends on whether type is
 * 0. The type field stays 0 until createPresenter has run.
 */
package app.home.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obvadex.android.R;
import com.obvadex.android.ui.adapter.IntegralIncomeOrExpendListAdapter;

import app.base.BasePresenter;
import app.base.BaseRecyclerAdapter;
import app.community.CourseTypeRequest;
import app.net.BaseListFragment;
import app.model.Reward;

public class IntegralListFragment extends BaseListFragment<CourseTypeRequest, Reward>
        implements CourseTypeRequest.CourseTypeListener
{
    public int type = 0;

    @Override
    public CourseTypeRequest createPresenter() {
        // A missing KEY_TYPE gives 0. getArguments must be non-null, and newInstance guarantees
        // that.
        type = getArguments().getInt("KEY_TYPE");
        return new CourseTypeRequest(this, type);
    }

    @Override
    public View getHeaderView() {
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.app_view_header_integral_income_or_expend, null);
        TextView contentView = headerView.findViewById(R.id.tv_tip);
        contentView.setText(type == 0 ? "" : "");
        return headerView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static IntegralListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("KEY_TYPE", type);
        IntegralListFragment fragment = new IntegralListFragment();
        // Arguments may not be replaced once the fragment's state has been saved.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseRecyclerAdapter createDataLoader() {
        return new IntegralIncomeOrExpendListAdapter();
    }
}
