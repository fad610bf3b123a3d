package app.ui.adapters;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * ViewPager Fragment适配器
 * 功能：
 * 1. Fragment页面管理
 * 2. 标题管理
 * 3. 片段切换
 * 
 * 主要功能：
 * - Fragment页面管理
 * - 标题显示支持
 * - 片段切换控制
 */
public class ViewPagerFragmentAdapter extends PagerAdapter {
    /**
     * The fragment currently shown as primary. It stays null until setPrimaryItem first runs.
     */
    public Fragment curFragment;
    /**
     * A single transaction is opened lazily by instantiateItem or destroyItem. It is shared until
     * finishUpdate commits it and clears it.
     */
    public FragmentTransaction curTransaction;
    public final FragmentManager fragmentManager;
    public List<Fragment> fragments;
    public List<String> titles;

    /**
     * 生成Fragment名称
     * @param viewId 视图ID
     * @param i Fragment索引
     * @return Fragment名称
     */
    public static String makeFragmentName(int viewId, long i) {
        // Builds the tag for each page. For example, view id 7 and index 2 give
        // android:switcher:7:2. It must stay stable so existing fragments are found again.
        return "android:switcher:" + viewId + ":" + i;
    }

    /**
     * 构造函数（仅Fragment列表）
     * @param fragmentManager Fragment管理器
     * @param fragments Fragment列表
     */
    public ViewPagerFragmentAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        this.curFragment = null;
        this.curTransaction = null;
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
    }

    /**
     * 构造函数（Fragment列表和标题列表）
     * @param fragmentManager Fragment管理器
     * @param fragments Fragment列表
     * @param titles 标题列表
     */
    public ViewPagerFragmentAdapter(FragmentManager fragmentManager, List<Fragment> fragments, List<String> titles) {
        this.curFragment = null;
        this.curTransaction = null;
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * 获取页面总数
     * @return 页面数量
     */
    @Override
    public int getCount() {
        // The page count follows the fragment list, not the titles list, which may be shorter or
        // null.
        return this.fragments.size();
    }

    /**
     * 保存状态（未实现）
     * @return null
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    /**
     * 恢复状态（未实现）
     * @param parcelable 保存的状态
     * @param classLoader 类加载器
     */
    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    /**
     * 开始更新
     * @param viewGroup 视图容器
     */
    @Override
    public void startUpdate(ViewGroup viewGroup) {
        // Fragments are added into the container by its id, and the id is part of every tag, so a
        // container with no id is rejected.
        if (viewGroup.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    /**
     * 实例化页面项
     * @param viewGroup 视图容器
     * @param i 页面索引
     * @return 页面对象
     */
    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        if (this.curTransaction == null) {
            this.curTransaction = this.fragmentManager.beginTransaction();
        }
        long itemId = i;
        // A fragment already held under this tag is reattached. Only when none exists is the list
        // entry added.
        Fragment findFragmentByTag = this.fragmentManager.findFragmentByTag(makeFragmentName(viewGroup.getId(), itemId));
        if (findFragmentByTag != null) {
            this.curTransaction.attach(findFragmentByTag);
        } else {
            findFragmentByTag = this.fragments.get(i);
            this.curTransaction.add(viewGroup.getId(), findFragmentByTag, makeFragmentName(viewGroup.getId(), itemId));
        }
        // New or reattached pages start hidden unless they are already the current page.
        // setPrimaryItem then shows the chosen one.
        if (findFragmentByTag != this.curFragment) {
            findFragmentByTag.setUserVisibleHint(false);
            findFragmentByTag.setMenuVisibility(false);
        }
        return findFragmentByTag;
    }

    /**
     * 销毁页面项
     * @param viewGroup 视图容器
     * @param i 页面索引
     * @param obj 页面对象
     */
    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        if (this.curTransaction == null) {
            this.curTransaction = this.fragmentManager.beginTransaction();
        }
        // Detach keeps the fragment in the manager, so its tag lookup finds it again on the next
        // instantiateItem.
        this.curTransaction.detach((Fragment) obj);
    }

    /**
     * 设置主要项
     * @param viewGroup 视图容器
     * @param i 页面索引
     * @param obj 页面对象
     */
    @Override
    public void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
        Fragment fragment = (Fragment) obj;
        // Acts only on a change: the previous page is hidden first, then the new one is shown and
        // recorded.
        if (fragment != this.curFragment) {
            if (this.curFragment != null) {
                this.curFragment.setUserVisibleHint(false);
                this.curFragment.setMenuVisibility(false);
            }
            fragment.setUserVisibleHint(true);
            fragment.setMenuVisibility(true);
            this.curFragment = fragment;
        }
    }

    /**
     * 判断View是否来自对象
     * @param view 页面视图
     * @param obj 页面对象
     * @return 是否匹配
     */
    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Matches by the fragment's root view, which is null until the fragment has created its
        // view.
        return ((Fragment) obj).getView() == view;
    }

    /**
     * 获取页面标题
     * @param i 页面索引
     * @return 页面标题
     */
    @Override
    public CharSequence getPageTitle(int i) {
        // A null title list or an index past its end gives an empty title instead of an exception.
        if (this.titles == null || i >= this.titles.size()) {
            return "";
        }
        return this.titles.get(i);
    }

    /**
     * 完成更新
     * @param viewGroup 视图容器
     */
    @Override
    public void finishUpdate(ViewGroup viewGroup) {
        if (this.curTransaction != null) {
            // Commits synchronously, even after state has been saved. Clearing the field makes the
            // next update open a fresh transaction.
            this.curTransaction.commitNowAllowingStateLoss();
            this.curTransaction = null;
        }
    }
}
