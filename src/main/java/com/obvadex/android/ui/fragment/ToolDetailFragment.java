/*
 * Shows one app's details: text fields, an expandable HTML summary, grids of related and
 * recommended apps, and a screenshot strip. On wifi it also prefetches the first screenshot's GIF
 * into a cache file. Callers set appInfo, relativeGames and recommendApps; onViewCreated creates
 * the adapters and then calls populateViews. populateViews fills the views once, guarded by
 * dataBound, and returns early while appInfo is null, so a later call made after the data is set
 * does the work. ToolDetailFragment_ViewBinding must bind the views before onViewCreated.
 */
package com.obvadex.android.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pay.channel2.FileUtils;
import app.init.AppUtil;
import app.init.StoragePaths;
import app.navigation.PageNavigator;
import app.community.DetailLoader;
import app.model.AppInfo;
import app.model.ImageInfo;
import app.home.tabs.GifDownloadTask;
import app.home.tabs.ToolDetailItemClickListener;
import app.home.tabs.ToolDetailResultCallback;
import app.home.tabs.ToolDetailScrollTask;
import app.base.BasePresenter;
import app.base.BasePresenterFragment;
import app.util.HexUtil;

import com.obvadex.android.R;
import com.obvadex.android.ui.adapter.GameDetailShortcupListAdapter;
import com.obvadex.android.ui.adapter.ToolDetailRecommendAppListAdapter;
import com.obvadex.android.ui.adapter.ToolDetailRelativeListAdapter;
import com.obvadex.android.ui.widgets.AvoidVerticalScrollRecycleView;
import com.obvadex.android.ui.widgets.ExpandTextView;
import com.obvadex.android.ui.widgets.stickynavlayout.CanListenScrollNestedScrollView;

import java.io.File;
import java.util.List;

public class ToolDetailFragment extends BasePresenterFragment
		implements View.OnClickListener {
    public AvoidVerticalScrollRecycleView mRecyclerViewPhoto;
    public TextView mTvAndroidVersion;
    public TextView mTvLanguage;
    public TextView mTvAuthor;
    public TextView mTvClassName;
    public TextView mTvSimpleIntro;
    public ExpandTextView mEtvGameIntro;
    public ImageView mIvShowAllGameIntro;
    public ImageView mIvRetractGameIntro;

    public RecyclerView mRecyclerRelativeGames;
    public LinearLayout mLlRelativeGames;

    public RecyclerView mRecyclerViewGood;
    public LinearLayout mLlGoodApp;

    public CanListenScrollNestedScrollView mNestedScrollview;

	public AppInfo appInfo;
	public List<AppInfo> recommendApps;
	public List<AppInfo> relativeGames;
	public ToolDetailRecommendAppListAdapter      recommendAdapter;
	public ToolDetailRelativeListAdapter          relativeAdapter;
	public GameDetailShortcupListAdapter            shortcutAdapter;

	public boolean dataBound  = false;    // 表示应用详情页面的数据，是否已经装载显示
	public boolean pendingRefresh;

	@Override
	public BasePresenter<DetailLoader.DetailView> createPresenter() {
		return null;
	}

	@Override
	public int getLayoutId() {
		return R.layout.app_fragment_tool_detail;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		relativeAdapter  = new ToolDetailRelativeListAdapter();
		// The related-apps grid uses four columns, and nested scrolling is turned off on both
		// lists so the enclosing scroll view does the scrolling.
		GridLayoutManager layoutManager =
				new GridLayoutManager(getContext(), 4);

		mRecyclerRelativeGames.setLayoutManager(layoutManager);
		mRecyclerRelativeGames.setAdapter(relativeAdapter);
		mRecyclerRelativeGames.setHasFixedSize(false);
		mRecyclerRelativeGames.setNestedScrollingEnabled(false);

		recommendAdapter = new ToolDetailRecommendAppListAdapter();
		mRecyclerViewGood.setAdapter(recommendAdapter);
		mRecyclerViewGood.setHasFixedSize(false);
		mRecyclerViewGood.setNestedScrollingEnabled(false);

		shortcutAdapter = new GameDetailShortcupListAdapter();
		shortcutAdapter.itemClickListener = new ToolDetailItemClickListener(this);
		mRecyclerViewPhoto.setAdapter(shortcutAdapter);

		populateViews();

	}

	/**
	 * 填充界面数据
	 */
	public final
	void populateViews() {
		// dataBound is set only after all three checks pass. An early call with no appInfo or a
		// dead host leaves it false, so a later call can still fill the views; once it is true,
		// further calls do nothing.
		if ( dataBound                 ||
		     appInfo == null           ||
		     ! AppUtil.isActivityAlive(this) ) return;

		dataBound = true;

		// Concatenation turns each value into text, so a null field is shown as the word null.
		mTvAndroidVersion.setText("" + appInfo.version);
		mTvAuthor.setText("" + appInfo.developer);
		mTvClassName.setText("" + appInfo.className);
		mTvLanguage.setText("" + appInfo.language);
		mTvSimpleIntro.setText("" + appInfo.simpleDescription);

		mEtvGameIntro.setup(
				4, mIvShowAllGameIntro, mIvRetractGameIntro);

		String detailIntro = appInfo.summary;
		String htmlText = "" + detailIntro;

		mEtvGameIntro.setText(Html.fromHtml(htmlText));

		// Each list section is shown only when it has at least one item; for example, an empty
		// relativeGames hides mLlRelativeGames. Clearing before addAll stops the adapter from
		// keeping old entries.
		if( relativeGames != null && relativeGames.size() > 0 ) {
			relativeAdapter.items.clear();
			relativeAdapter.addAll( relativeGames );
			relativeAdapter.notifyDataSetChanged();
			mLlRelativeGames.setVisibility(View.VISIBLE);
		} else {
			mLlRelativeGames.setVisibility(View.GONE);
		}

		if( recommendApps != null && recommendApps.size() > 0 ) {
			recommendAdapter.items.clear();
			recommendAdapter.addAll(recommendApps);
			recommendAdapter.notifyDataSetChanged();
			mLlGoodApp.setVisibility(View.VISIBLE);
		} else {    // 不显示推荐应用列表
			mLlGoodApp.setVisibility(View.GONE);
		}

		List<ImageInfo> screenshotList = appInfo.images;
		// Only the first screenshot is checked: it must exist and have a non-empty gifUrl. The GIF
		// is then fetched only when the network type is wifi.
		if (screenshotList != null && screenshotList.size() != 0
				&& screenshotList.get( 0 ) != null
				&& ! TextUtils.isEmpty(screenshotList.get( 0 ).gifUrl) ) {
			if("wifi".equalsIgnoreCase(FileUtils.getNetworkType())) {
				downloadGif(screenshotList.get( 0 )) ;
			}
		}

		shortcutAdapter.items.clear();
		shortcutAdapter.addAll( appInfo.images);
		shortcutAdapter.notifyDataSetChanged();

		// Posting defers the scroll task to a later turn of the main thread instead of running it
		// while the lists are being filled.
		mNestedScrollview.post(
				new ToolDetailScrollTask(this));


	}

	public final
	void downloadGif( final ImageInfo imageInfo ) {
		String fileUrl = imageInfo.gifUrl;
		// The file name is built from HexUtil.md5 of the URL, and if a file already exists at that
		// path the download is skipped.
		String filePath = StoragePaths.IMAGE_CACHE_DIR+
				HexUtil.md5(fileUrl)+".gif";

		File gifLocalFile = new File( filePath );

		if( gifLocalFile.exists() ) {
			return;
		}

				GifDownloadTask gifDownloadTask =
						 new GifDownloadTask(this,
						 imageInfo,filePath);

				PageNavigator.applySchedulers(gifDownloadTask)
						.subscribe(
								new ToolDetailResultCallback(this));
	}

	@Override
	public void onClick(View v) {
		// No view id is handled, so clicks routed here do nothing.
		switch (v.getId()) {
			default:
		}

	}

	@Override
	public void setUserVisibleHint(boolean isVisible) {
		super.setUserVisibleHint(isVisible);
	}

}
