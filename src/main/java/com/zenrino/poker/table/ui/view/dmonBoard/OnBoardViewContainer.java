/*
 * Shows a paged onboarding overlay for deal making: initPagerAdapter picks the chip-leader or
 * non-chip-leader screen list, attaches OnBoardViewPager and draws the first title and dots. After
 * that, swipes go through viewPagerPageChangeListener and arrow clicks through onClick, and both
 * paths update the shared defaultPosition, the arrows, the dots and the reset-icon animation. Each
 * inflated page starts a repeating image cycle that stops once the screen list is replaced.
 * Closing hides the overlay, saves in app settings that this kind of onboarding was displayed, and
 * clears the onboarding flag on the DealMakingDetailsVo so its observers can react.
 */
package com.zenrino.poker.table.ui.view.dmonBoard;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.context.settings.vo.user.DealMakingSettings;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.IDealMakingDetailsListener;
import com.zenrino.poker.table.ui.bigtable.IDMResetIconAnim;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;

import java.util.List;

public class OnBoardViewContainer extends FrameLayout implements View.OnClickListener, IDealMakingDetailsListener {
    private ViewPager view_pager;
    /**
     * Recreated on every initPagerAdapter call; its getCount reads mOnBoardScreenDetailsList live.
     */
    private OnBoardViewPager mOnBoardViewPager;
    private FrameLayout onBoard_close_btn_Fl;
    private View onBoard_ll;
    /**
     * onBoard_body and dm_onBoard_guide_tv, like onBoard_ll and onBoard_image, are overwritten on
     * each instantiateItem, so they point at whichever page was inflated most recently.
     */
    private TextView onBoard_title, onBoard_body, dm_onBoard_guide_tv;
    private LinearLayout dotsLayout;
    private TextView[] dots;
    private List<OnBoardScreenDetailsVo> mOnBoardScreenDetailsList;
    private ImageView onBoard_image, onBoard_right_click, onBoard_left_click;
    private Context context;
    private IDMResetIconAnim idmResetIconAnim;
    private DealMakingDetailsVo dealMakingDetailsVo;
    /**
     * defaultPosition is the page index shared by the swipe listener and the arrow buttons;
     * resetAnimPosition is the page index at which showResetAnimation may start the icon animation
     * for a chip leader.
     */
    private int defaultPosition = 0, resetAnimPosition = 8;
    private boolean isChipLeader;

    /**
     * Only the XML-inflation constructor exists, so this view is created from a layout, and child
     * lookups wait for onFinishInflate.
     */
    public OnBoardViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children only exist after inflation finishes, so findViewById here finds them while the
        // constructor could not.
        init();
    }

    private void init() {
        view_pager = findViewById(R.id.onBoard_view_pager);
        dotsLayout = findViewById(R.id.onBoard_layoutDots);
        onBoard_close_btn_Fl = findViewById(R.id.onBoard_close_btn_Fl);
        onBoard_close_btn_Fl.setOnClickListener(this);
        onBoard_right_click = findViewById(R.id.onBoard_right_click);
        onBoard_right_click.setOnClickListener(this);
        onBoard_left_click = findViewById(R.id.onBoard_left_click);
        onBoard_left_click.setOnClickListener(this);
        onBoard_title = findViewById(R.id.onBoard_title);
    }

    /**
     * Requires onFinishInflate to have run, since it uses view_pager and onBoard_title without
     * null checks.
     */
    public void initPagerAdapter(DealMakingDetailsVo dealMakingDetailsVo, boolean isChipLeader) {
        defaultPosition = 0;
        this.isChipLeader = isChipLeader;
        this.dealMakingDetailsVo = dealMakingDetailsVo;
        // Chip leaders and other players get different screen lists, and isChipLeader also decides
        // later which settings flag is saved on close.
        if (isChipLeader) {
            mOnBoardScreenDetailsList = new OnBoardScreenData().getOnBoardScreenDetailsList();
        } else {
            mOnBoardScreenDetailsList = new OnBoardScreenData().getNonChipLeaderBoardScreenDetailsList();
        }
        mOnBoardViewPager = new OnBoardViewPager(context);
        view_pager.setAdapter(mOnBoardViewPager);
        view_pager.addOnPageChangeListener(viewPagerPageChangeListener);
        // Keeps every page but the current one alive offscreen, so no page is destroyed and
        // re-inflated while paging; with 5 screens the limit is 4.
        view_pager.setOffscreenPageLimit(mOnBoardScreenDetailsList.size() - 1);
        // onPageSelected does not fire for the initial page, so the first title and dots are set
        // here directly.
        onBoard_title.setText(mOnBoardScreenDetailsList.get(defaultPosition).getTitle());
        addBottomDots(defaultPosition);
    }

    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            addBottomDots(position);
            defaultPosition = position;
            onBoardLeftClickVisibility(position);
            onBoard_title.setText(mOnBoardScreenDetailsList.get(position).getTitle());
            showResetAnimation(position);
            // The guide text is shown only on the final page; with 5 screens, position 4 makes it
            // VISIBLE and 0 to 3 hide it with GONE.
            if (dm_onBoard_guide_tv != null) {
                if (defaultPosition == (mOnBoardScreenDetailsList.size() - 1)) {
                    dm_onBoard_guide_tv.setVisibility(View.VISIBLE);
                } else {
                    dm_onBoard_guide_tv.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Rebuilds every dot from scratch, one bullet TextView per screen, with the current page in
     * the light color and the rest dark. If dotsLayout is missing, the array is still sized but
     * nothing is drawn.
     */
    private void addBottomDots(int currentPage) {
        dots = new TextView[mOnBoardScreenDetailsList.size()];
        if (dotsLayout != null) {
            dotsLayout.removeAllViews();
            for (int i = 0; i < dots.length; i++) {
                dots[i] = new TextView(context);
                dots[i].setText(Html.fromHtml("&#8226;"));
                dots[i].setTextSize(35);
                if (currentPage == i) {
                    dots[i].setTextColor(getResources().getColor(R.color.dot_light_screen1));
                } else {
                    dots[i].setTextColor(getResources().getColor(R.color.dot_dark_screen2));
                }

                dotsLayout.addView(dots[i]);
            }
        }
    }

    // Cycles through the page's images, switching every updateInterval milliseconds
    private void updateAllImages(final ImageView img, final int pos) {
        new Runnable() {
            int updateInterval = 1500;
            int currentIndex = 0;
            final List<OnBoardScreenDetailsVo> screenList = mOnBoardScreenDetailsList;

            @Override
            public void run() {
                // Captured list identity acts as the stop signal: once initPagerAdapter assigns a
                // different list object, old cycles end instead of indexing the new list.
                if (screenList != mOnBoardScreenDetailsList) {
                    return;
                }
                OnBoardScreenDetailsVo mUpdateVo = screenList.get(pos);
                int mUpadteImagesCount[] = mUpdateVo.getImage();

                if (mUpadteImagesCount.length == currentIndex) {
                    currentIndex = 0;
                }

                // A zero resource id is skipped, leaving the previous image on screen for that
                // interval.
                if (mUpadteImagesCount[currentIndex] != 0) {
                    img.setImageResource(mUpadteImagesCount[currentIndex]);
                }

                img.postDelayed(this, updateInterval);
                currentIndex++;
            }
        }.run();
    }

    @Override
    public void onClick(View view) {
        // Close resets the page index so the next open starts from the first screen.
        if (view.getId() == R.id.onBoard_close_btn_Fl) {
            defaultPosition = 0;
            setVisibility(GONE);
            if (idmResetIconAnim != null)
                idmResetIconAnim.resetIconAnim(false, true);
            // Saves to app settings that this role's onboarding was displayed before releasing the
            // onboarding flag below.
            updateonBOardingstatus();
            if (dealMakingDetailsVo != null) {
                dealMakingDetailsVo.setOnBoardingClicked(false);
                // Observers registered on the Vo get the cleared onboarding flag;
                // DMAcceptRejectDealView uses that flag to decide whether its buttons are enabled.
                dealMakingDetailsVo.notifyObservers();
            }

        } else if (view.getId() == R.id.onBoard_right_click) {
            // Moves forward one page and drives view_pager itself; the resulting onPageSelected
            // repeats the arrow, title and animation updates.
            if (defaultPosition < mOnBoardScreenDetailsList.size()) {
                defaultPosition++;
                leftRightBtnClick(defaultPosition);
                showResetAnimation(defaultPosition);
            }

        } else if (view.getId() == R.id.onBoard_left_click) {
            if (defaultPosition > 0) {
                defaultPosition--;
                leftRightBtnClick(defaultPosition);
                showResetAnimation(defaultPosition);
            }
        }
    }

    @Override
    public void update(DealMakingDetailsVo dealMakingDetailsVo) {
        // Keeps the latest Vo so a later close click clears the flag on the current instance.
        this.dealMakingDetailsVo = dealMakingDetailsVo;
    }

    public class OnBoardViewPager extends PagerAdapter {
        private LayoutInflater layoutInflater;
        private Context context;

        public OnBoardViewPager(Context context) {
            this.context = context;
        }

        /**
         * Inflates a fresh page body per position without attaching it, fills it, then adds it to
         * the container and returns the view itself as the page key.
         */
        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            onBoard_ll = layoutInflater.inflate(R.layout.deal_making_onboard_body_ll, container, false);
            createTextViewObjects(position, onBoard_ll);
            container.addView(onBoard_ll);
            return onBoard_ll;
        }

        @Override
        public int getCount() {
            return mOnBoardScreenDetailsList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity match works because instantiateItem returns the inflated view as the key
            // object.
            return view == object;
        }

    }

    private void createTextViewObjects(int position, View view) {
        if (view != null) {
            onBoard_body = view.findViewById(R.id.onBoard_body);
            onBoard_body.setText(mOnBoardScreenDetailsList.get(position).getBody());
            onBoard_image = view.findViewById(R.id.onBoard_image);
            dm_onBoard_guide_tv = view.findViewById(R.id.dm_onBoard_guide_tv);
            dm_onBoard_guide_tv.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_guide));
            // Clears the image first so the page starts blank until the cycle sets its first
            // non-zero resource.
            onBoard_image.setImageResource(0);
            updateAllImages(onBoard_image, position);
        }
    }

    /*
    Left Right Button Click Handling
     */
    private void leftRightBtnClick(int position) {
        onBoardLeftClickVisibility(position);
        view_pager.setCurrentItem(position);
    }


    /**
     * Uses INVISIBLE rather than GONE so hidden arrows keep their layout space. With 4 pages,
     * position 0 hides the left arrow and position 3 hides the right arrow.
     */
    private void onBoardLeftClickVisibility(int position) {
        if (position > 0) {
            onBoard_left_click.setVisibility(VISIBLE);
        } else {
            onBoard_left_click.setVisibility(INVISIBLE);
        }
        if (position == mOnBoardScreenDetailsList.size() - 1) {
            onBoard_right_click.setVisibility(INVISIBLE);
        } else {
            onBoard_right_click.setVisibility(VISIBLE);
        }
    }

    public void getIDMResetIconAnimInstance(IDMResetIconAnim idmResetIconAnim) {
        this.idmResetIconAnim = idmResetIconAnim;
    }

    /**
     * On any page other than resetAnimPosition the icon animation is reset with a false first
     * argument. On that page only chip leaders get resetIconAnim(true, true); other players get no
     * call, so the icon keeps its state.
     */
    private void showResetAnimation(int pos) {
        if (idmResetIconAnim != null) {
            if (pos != resetAnimPosition) {
                idmResetIconAnim.resetIconAnim(false, true);
            } else {
                if (isChipLeader) {
                    idmResetIconAnim.resetIconAnim(true, true);
                }
            }
        }
    }

    private void updateonBOardingstatus() {
        if (isChipLeader) {
            getDisplayChipLeaderViewOnBoardScreen();
        } else {
            getDisplayNonChipLeaderViewOnBoardScreen();
        }
    }

    private void getDisplayChipLeaderViewOnBoardScreen() {
        DealMakingSettings dealMakingSettings = getDealMakingSettings();
        dealMakingSettings.setDisplayChipLeaderOnBoardingScreen(true);
        BaseApplicationController.instance().appContext().appSettings().replaceDealMakingSettings(dealMakingSettings);
    }

    private void getDisplayNonChipLeaderViewOnBoardScreen() {
        DealMakingSettings dealMakingSettings = getDealMakingSettings();
        dealMakingSettings.setDisplayNonChipLeaderOnBoardingScreen(true);
        BaseApplicationController.instance().appContext().appSettings().replaceDealMakingSettings(dealMakingSettings);
    }

    /**
     * Falls back to a new settings object with all three flags false when none is stored, so the
     * setters above always have an object to change before it is passed to
     * replaceDealMakingSettings.
     */
    private DealMakingSettings getDealMakingSettings() {
        DealMakingSettings dealMakingSettings = BaseApplicationController.instance().appContext().appSettings().dealMakingSettings();
        return dealMakingSettings != null ? dealMakingSettings : new DealMakingSettings(false, false, false);
    }

}
