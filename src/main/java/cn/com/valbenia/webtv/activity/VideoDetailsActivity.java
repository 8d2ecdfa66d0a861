/*
 * Shows a YouTube video with its title, description, view count and time above a list of other
 * videos, and lets the user switch, refresh and page through that list. The list, page token and
 * end-of-data flag arrive in the launching intent, are kept in mList and the presenter, and are
 * handed back in the result when the user goes back. playingPosition is the shared state: the
 * initial list marks it through the items' playing flags, item clicks change it, and the player
 * cues the video at that index once it is ready. The player is released in onPause and set up
 * again in onResume.
 */
package cn.com.valbenia.webtv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.torrovo.MainActivity;
import cn.com.valbenia.R;
import cn.com.valbenia.common.base.activity.BaseFrameActivity;
import cn.com.valbenia.common.utils.LogUtil;
import cn.com.valbenia.common.view.MyRecyclerView;
import cn.com.valbenia.webtv.adapter.VideoDetailsAdapter;
import cn.com.valbenia.webtv.bean.YtVideoObjItems;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VideoDetailsActivity extends BaseFrameActivity<VideoDetailsPresenter, VideoDetailsModel> implements VideoDetailsContract.View {

    private ImageView ivLeft;
    private TextView tvTitle, tvVideoTitle, tvVideoContent, tvVideoTime;

    private List<YtVideoObjItems> mList = new ArrayList<>();
    private MyRecyclerView mRecyclerView;
    private VideoDetailsAdapter videoDetailsAdapter;
    private YouTubePlayerFragment videoPlayer;
    private YtVideoObjItems bean;
    /**
     * Index in mList of the video shown in the header; -1 until initData or a click sets it.
     */
    private int playingPosition = -1;
    private static final String GOOGLE_API_KEY = "YOUR_GOOGLE_API_KEY";
    private SmartRefreshLayout mRefreshLayout;
    private ImageView ivReadMore;
    private TextView tv_VideoView;
    private LinearLayout layoutArrow;
    /**
     * Whether the description is expanded; the read-more arrow toggles it.
     */
    private boolean isShowMore = false;
    /**
     * Non-null only between a successful initialization in onResume and the release in onPause;
     * every cue call checks it first.
     */
    private YouTubePlayer mYouTubePlayer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_details);
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Replaces the default list with the one passed in the intent; the page token and end
            // flag go to the presenter so that load more continues from the given page.
            mList = (List<YtVideoObjItems>) bundle.getSerializable("web_tv_list");
            mPresenter.nextPageToken = bundle.getString("page_token", "");
            mPresenter.isNoMoreData = bundle.getBoolean("is_no_more_data", false);
        }
    }

    @Override
    public void initView() {
        super.initView();
        ivLeft = findViewById(R.id.iv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvVideoTitle = findViewById(R.id.tv_VideoTitle);
        tvVideoContent = findViewById(R.id.tv_VideoContent);
        tvVideoTime = findViewById(R.id.tv_VideoTime);
        mRecyclerView = findViewById(R.id.recyclerView);
        // The player is a framework fragment, so it is looked up through getFragmentManager.
        videoPlayer = (YouTubePlayerFragment) getFragmentManager().findFragmentById(R.id.ytplayer_fragment);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        ivReadMore = findViewById(R.id.ivReadMore);
        tv_VideoView = findViewById(R.id.tv_VideoView);
        layoutArrow = findViewById(R.id.layoutArrow);

        ivLeft.setOnClickListener(this);
        ivReadMore.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        tvTitle.setText(getResources().getString(R.string.market_watch));

        // Only the first item flagged as playing is shown. The layout manager, adapter and click
        // listener are set up inside this branch too, so if no item is flagged the list gets no
        // adapter.
        for (int i = 0; i < mList.size(); i++) {
            bean = mList.get(i);
            if (bean.isPlaying()) {
                playingPosition = i;
                tvVideoTitle.setText(bean.getVideoName());
                tvVideoContent.setText(bean.getDescription());
                tv_VideoView.setText(bean.getViews()+ " " + getResources().getString(R.string.views).toLowerCase());

                // Times from today show the today label plus HH:mm, and times from yesterday the
                // yesterday label plus HH:mm; a null date from failed parsing, or any older date,
                // keeps the raw createTime string.
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
                SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm", Locale.getDefault());
                String time = bean.getCreateTime();
                Date date = getCreateTimeDate(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                if (date != null) {
                    if (DateUtils.isToday(date.getTime())) {
                        time = getString(R.string.today) + ", " + sdf.format(date);
                    } else if (DateUtils.isToday(date.getTime() + DateUtils.DAY_IN_MILLIS)) {
                        time = getString(R.string.yesterday) + ", " + sdf1.format(date);
                    }
                }
                tvVideoTime.setText(time);

                // The player may not be ready yet. onResume cues the video at playingPosition once
                // initialization succeeds.
                if(mYouTubePlayer != null){
                    mYouTubePlayer.cueVideo(bean.getVideoId());
                }

                LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
                mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                mRecyclerView.setLayoutManager(mLayoutManager);
                videoDetailsAdapter = new VideoDetailsAdapter(this, mList);
                mRecyclerView.setAdapter(videoDetailsAdapter);
                videoDetailsAdapterListener();
                showArrowReadMore();
                break;
            }
        }

        // When the end of data was already reached, load more starts disabled; the call is posted
        // to the view's queue so it runs after initData returns.
        if (mPresenter.isNoMoreData) {
            mRefreshLayout.post(() -> {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            });
        }
    }


    @Override
    public void initListener() {
        super.initListener();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // An empty token asks the presenter for the first page, while load more passes the
                // saved nextPageToken.
                mPresenter.queryWebTVList("");
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.queryWebTVList(mPresenter.nextPageToken);
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_left:
                onBackPressed();
                break;
            case R.id.ivReadMore:
                // Switches between 3 collapsed lines and 100 lines, which acts as expanded, and
                // swaps the arrow icon to match.
                if (isShowMore) {
                    ivReadMore.setImageDrawable(getResources().getDrawable(R.mipmap.btn_arrow_down));
                    tvVideoContent.setMaxLines(3);
                    isShowMore = false;
                } else {
                    ivReadMore.setImageDrawable(getResources().getDrawable(R.mipmap.arrow_up_line));
                    tvVideoContent.setMaxLines(100);
                    isShowMore = true;
                }
                break;
        }
    }

    /**
     * Posted so getLineCount runs after the text view has laid out the new description; the arrow
     * shows only above 2 lines, so a 5-line description shows it and a 2-line one hides it.
     */
    private void showArrowReadMore(){
        tvVideoContent.post(() -> {
            if(tvVideoContent.getLineCount() > 2){
                layoutArrow.setVisibility(View.VISIBLE);
            }else{
                layoutArrow.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void refreshVideoList(List<YtVideoObjItems> dataList) {
        // The same list instance given to the adapter in initData is refilled rather than
        // replaced.
        mList.clear();
        mList.addAll(dataList);

        // The playing flag is reapplied by index. It marks whatever item now sits at
        // playingPosition, which need not be the same video as before.
        for (int i = 0; i < mList.size(); i++) {
            if (i == playingPosition) {
                mList.get(i).setPlaying(true);
            } else {
                mList.get(i).setPlaying(false);
            }
        }

        videoDetailsAdapter.notifyDataSetChanged();
        // The refresh animation ends after a delay of 800 milliseconds.
        mRefreshLayout.finishRefresh(800);
        showArrowReadMore();
    }

    @Override
    public void loadMoreVideoList(List<YtVideoObjItems> dataList, boolean isNoMoreData) {
        // Appends the next page; the end flag decides whether load more is disabled for good or
        // just stopped.
        mList.addAll(dataList);
        videoDetailsAdapter.notifyDataSetChanged();
        if (isNoMoreData) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.finishLoadMore(800);
        }
    }

    @Override
    public void stopLoading() {
        // Ends whichever of refresh or load more is running, without changing the list.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    private void videoDetailsAdapterListener() {
        videoDetailsAdapter.setOnItemClickListener(new VideoDetailsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A click moves playingPosition, fills the header from the clicked item, cues its
                // video if the player is ready, and makes that item the only one flagged as
                // playing.
                playingPosition = position;
                YtVideoObjItems bean = mList.get(position);
                tvVideoTitle.setText(bean.getVideoName());
                tvVideoContent.setText(bean.getDescription());
                tv_VideoView.setText(bean.getViews()+ " " + getResources().getString(R.string.views).toLowerCase());

                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
                SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm", Locale.getDefault());
                String time = bean.getCreateTime();
                Date date = getCreateTimeDate(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                if (date != null) {
                    if (DateUtils.isToday(date.getTime())) {
                        time = getString(R.string.today) + ", " + sdf.format(date);
                    } else if (DateUtils.isToday(date.getTime() + DateUtils.DAY_IN_MILLIS)) {
                        time = getString(R.string.yesterday) + ", " + sdf1.format(date);
                    }
                }
                tvVideoTime.setText(time);

                if (mYouTubePlayer != null) {
                    mYouTubePlayer.cueVideo(bean.getVideoId());
                }

                for (int i = 0; i < mList.size(); i++) {
                    if (i == position) {
                        mList.get(i).setPlaying(true);
                    } else {
                        mList.get(i).setPlaying(false);
                    }
                }

                videoDetailsAdapter.notifyDataSetChanged();
                showArrowReadMore();
            }
        });
    }


    @Override
    public void onBackPressed() {
        // The list and paging state are returned with result code 1 only when the list is
        // non-empty; an empty list leaves the result unset.
        if (mList.size() != 0) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("web_tv_list", (Serializable) mList);
            intent.putExtra("page_token", mPresenter.nextPageToken);
            intent.putExtra("is_no_more_data", mPresenter.isNoMoreData);
            setResult(1, intent);
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mYouTubePlayer != null) {
            // Releasing the player and clearing the field makes onResume initialize a new player
            // when the activity comes back.
            mYouTubePlayer.release();
            mYouTubePlayer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Initialization runs only when no player is held, as on first start or after onPause
        // released it.
        if (mYouTubePlayer == null) {
            videoPlayer.initialize(GOOGLE_API_KEY, new YouTubePlayer.OnInitializedListener() {
                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                    mYouTubePlayer = youTubePlayer;
                    // When the player restored its own state, its video is left as is. Otherwise
                    // the video at playingPosition is cued if that index is still within the list.
                    if (!wasRestored) {
                        if (playingPosition != -1 &&  mList.size() > playingPosition) {
                            mYouTubePlayer.cueVideo(mList.get(playingPosition).getVideoId());
                        }
                    }
                }

                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                    // On failure mYouTubePlayer stays null, so cue calls are skipped until a later
                    // onResume succeeds.
                    LogUtil.i("[YoutubePlayer] onInitializationFailure...");
                }
            });
        }
    }


    /**
     * Parses createTime with the given pattern in the default locale; a ParseException is logged
     * and null is returned, and the callers then show the raw string.
     */
    private Date getCreateTimeDate(String createTime, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            return sdf.parse(createTime);
        } catch (ParseException e) {
            LogUtil.e("VideoDetailsAdapter", "ParseException: " + e);
        }
        return null;
    }

}
