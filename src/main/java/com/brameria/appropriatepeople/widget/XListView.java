/*
 * ListView with a pull-down header and a footer that loads more on a tap or a pull-up. init wraps
 * the header layout in a LinearLayout, keeps headerContainer at height 0 until pulled, and
 * inflates the footer, which setAdapter attaches once. onTouchEvent drives both: a move at the top
 * grows the header, an upward move at the bottom adds to pullUpDistance, and the release decides
 * whether to call onRefresh or onLoadMore on the IXListViewListener. pullRefreshing and
 * pullLoading stay true until the owner calls stopRefresh or stopLoadMore, and until then they
 * block new triggers.
 */
package com.brameria.appropriatepeople.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brameria.appropriatepeople.R;

/**
 * 下拉刷新、上拉加载更多的 ListView。
 * 下拉头是第 0 行，底部是加载更多；两者都不带数据、不可选中。
 */
public class XListView extends ListView {

	private static final int STATE_NORMAL = 0;
	private static final int STATE_READY = 1;
	private static final int STATE_LOADING = 2;
	/** 手指移动距离与下拉高度之比 */
	private static final float OFFSET_RADIO = 1.8f;
	/** 上拉超过这个距离（dp）松手就加载更多 */
	private static final int PULL_LOAD_MORE_DELTA = 50;

	private IXListViewListener listener;
	/**
	 * -1 means no gesture is being tracked; a release sets it back.
	 */
	private float lastY = -1;

	// 下拉头
	private View headerContainer; // 改变它的高度来露出下拉头
	/**
	 * Its height is the pull distance needed for a refresh; see getHeaderHeight.
	 */
	private View headerContent;
	private TextView headerHint;
	private View headerArrow;
	private View headerProgress;
	private boolean enablePullRefresh = true;
	private boolean pullRefreshing = false;

	// 底部
	private View footerView;
	private View footerContent;
	private View footerLoading;
	private TextView footerHint;
	private boolean enablePullLoad = true;
	private boolean pullLoading = false;
	private boolean footerAdded = false;
	/**
	 * Upward finger travel in pixels since the last down; downward moves never reduce it.
	 */
	private float pullUpDistance = 0;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		LinearLayout header = new LinearLayout(context);
		headerContainer = inflater.inflate(R.layout.xlistview_header, header, false);
		// Height 0 hides the header until pulled; the wrapper stays in the list while only
		// headerContainer's height changes.
		header.addView(headerContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
		headerContent = headerContainer.findViewById(R.id.xlistview_header_content);
		headerHint = (TextView) headerContainer.findViewById(R.id.xlistview_header_hint_textview);
		headerArrow = headerContainer.findViewById(R.id.xlistview_header_arrow);
		headerProgress = headerContainer.findViewById(R.id.xlistview_header_progressbar);
		// Null data and not selectable, so position 0 is always this header row.
		addHeaderView(header, null, false);

		// The list is passed only for layout parameters; the footer is attached later, in
		// setAdapter.
		footerView = inflater.inflate(R.layout.xlistview_footer, this, false);
		footerContent = footerView.findViewById(R.id.xlistview_footer_content);
		footerLoading = footerView.findViewById(R.id.xlistview_footer_loading);
		footerHint = (TextView) footerView.findViewById(R.id.xlistview_footer_hint_textview);
		// A tap on the footer loads more just as a pull-up would, with the same guards.
		footerContent.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		setHeaderState(STATE_NORMAL);
		setFooterState(STATE_NORMAL);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// 底部只加一次，且要在 setAdapter 之前加
		if (!footerAdded) {
			footerAdded = true;
			// Like the header, it has null data and cannot be selected.
			addFooterView(footerView, null, false);
		}
		super.setAdapter(adapter);
	}

	public void setPullRefreshEnable(boolean enable) {
		enablePullRefresh = enable;
		// INVISIBLE hides the header's content but leaves any height already pulled open.
		headerContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		enablePullLoad = enable;
		if (enable) {
			// Re-enabling clears pullLoading, so a load still marked in progress no longer blocks
			// the next one.
			pullLoading = false;
			setFooterState(STATE_NORMAL);
			footerContent.setVisibility(View.VISIBLE);
		} else {
			// GONE hides only the content; the footer row stays in the list.
			footerContent.setVisibility(View.GONE);
		}
	}

	public void setXListViewListener(IXListViewListener l) {
		listener = l;
	}

	/** 刷新完成，收起下拉头 */
	public void stopRefresh() {
		if (pullRefreshing) {
			pullRefreshing = false;
			setHeaderState(STATE_NORMAL);
			// Collapses at once, without animation.
			setHeaderHeight(0);
		}
	}

	/** 加载更多完成 */
	public void stopLoadMore() {
		if (pullLoading) {
			pullLoading = false;
			setFooterState(STATE_NORMAL);
		}
	}

	private void startLoadMore() {
		// Ignored while disabled or while a load is running, so double triggers call onLoadMore
		// once.
		if (!enablePullLoad || pullLoading) {
			return;
		}
		pullLoading = true;
		setFooterState(STATE_LOADING);
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	private int getHeaderHeight() {
		int h = headerContent.getHeight();
		if (h <= 0) {
			// Before layout the content height is 0, so a 60 dp default applies, e.g. 90 px at
			// density 1.5.
			h = (int) (60 * getResources().getDisplayMetrics().density);
		}
		return h;
	}

	private int getHeaderVisibleHeight() {
		// Reads the layout height that setHeaderHeight set, not a measured one, so it is current
		// before the next layout pass.
		return headerContainer.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerContainer.getLayoutParams();
		// Clamped at 0, so pushing up past closed does not give a negative height.
		lp.height = Math.max(height, 0);
		headerContainer.setLayoutParams(lp);
	}

	private void setHeaderState(int state) {
		headerArrow.setVisibility(state == STATE_LOADING ? View.INVISIBLE : View.VISIBLE);
		headerProgress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.INVISIBLE);
		if (state == STATE_READY) {
			headerHint.setText(R.string.xlistview_header_hint_ready);
		} else if (state == STATE_LOADING) {
			headerHint.setText(R.string.xlistview_header_hint_loading);
		} else {
			headerHint.setText(R.string.xlistview_header_hint_normal);
		}
	}

	private void setFooterState(int state) {
		footerLoading.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
		footerHint.setVisibility(state == STATE_LOADING ? View.GONE : View.VISIBLE);
		// In the loading state the hint is hidden, so its normal text does not show.
		footerHint.setText(state == STATE_READY ? R.string.xlistview_footer_hint_ready
				: R.string.xlistview_footer_hint_normal);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Seeds lastY when a gesture reaches here without a down, so the first delta is not taken
		// from -1.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			pullUpDistance = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// Acts at the top either to open the header with a downward move or to resize it once
			// partly open, so pushing back up closes it.
			if (enablePullRefresh && !pullRefreshing && getFirstVisiblePosition() == 0
					&& (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
				// 在顶部下拉：露出下拉头
				setHeaderHeight((int) (getHeaderVisibleHeight() + deltaY / OFFSET_RADIO));
				// Ready once the header is taller than its content, the same test as on release.
				setHeaderState(getHeaderVisibleHeight() > getHeaderHeight() ? STATE_READY : STATE_NORMAL);
				// Keeps the list pinned to the top while the header grows.
				setSelection(0);
			} else if (enablePullLoad && !pullLoading && getLastVisiblePosition() == getCount() - 1 && deltaY < 0) {
				// 在底部上拉
				pullUpDistance -= deltaY;
				// 50 dp, e.g. 75 px at density 1.5.
				float limit = PULL_LOAD_MORE_DELTA * getResources().getDisplayMetrics().density;
				setFooterState(pullUpDistance > limit ? STATE_READY : STATE_NORMAL);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// 松手
			lastY = -1;
			if (enablePullRefresh && !pullRefreshing && getHeaderVisibleHeight() > 0) {
				// Pulled past the content height: the header stays open at that height while
				// loading, until stopRefresh.
				if (getHeaderVisibleHeight() > getHeaderHeight()) {
					pullRefreshing = true;
					setHeaderState(STATE_LOADING);
					setHeaderHeight(getHeaderHeight());
					if (listener != null) {
						listener.onRefresh();
					}
				} else {
					// Not pulled far enough: the header closes without a refresh.
					setHeaderHeight(0);
				}
			}
			float limit = PULL_LOAD_MORE_DELTA * getResources().getDisplayMetrics().density;
			// Checked on the same release, after the header; pullUpDistance is reset below either
			// way.
			if (enablePullLoad && !pullLoading && pullUpDistance > limit) {
				startLoadMore();
			}
			pullUpDistance = 0;
			break;
		default:
			break;
		}
		// Always passed on, so normal list scrolling continues alongside the pull handling.
		return super.onTouchEvent(ev);
	}

	/** 下拉刷新和加载更多的回调 */
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}
}
