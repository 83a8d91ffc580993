/*
 * A seat plate at the poker table: a FrameLayout whose children show nickname, stack, avatar,
 * action badge, turn timer, bounty icon and bounty progress. It also holds bet and dealer-button
 * elements, which come either from an optional bet group in the layout or later through
 * attachSubView. getLookDef pairs each plate state with a drawable and alpha, and applyStyle
 * applies one. Card rows are inflated lazily from view stubs on first use. The four-colour-deck
 * setting is stored, so it also reaches containers created later.
 */
package com.zenrino.poker.table.ui.view.plate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.ui.bigtable.plate.PlayerPlateCoverAnimType;
import com.zenrino.poker.table.ui.bigtable.plate.PlayerPlateViewState;
import com.zenrino.poker.table.ui.view.ProgressBarAnimated;
import com.zenrino.poker.table.ui.view.cards.CardsViewContainer;
import com.zenrino.poker.table.ui.view.plate.coveranim.PlayerPlateCoverAnimationContainer;
import com.zenrino.poker.table.vo.PokerLong;
import com.zenrino.poker.vo.Card;
import com.zenrino.ui.view.AutoResizeTextView;

public class PlayerPlateView extends FrameLayout implements IDroidPlayerPlateView, PlayerPlateViewState.IPlayerPlateView<Integer, PlayerPlateView.StateStyle>
{
    private View plateContainer ;
    private ImageView plateImageView;

    private AutoResizeTextView nicknameTextView;

    private ImageView betActionBadgeImageView;
    private TextView betActionBadgeTextView;
    private ProgressBarAnimated timeToActBar;

    private TextView bounty_value_tv;
    private ImageView bountyIconView;

    private AutoResizeTextView stackTextView;

    private PlayerPlateBetViewContainer betValueTextView;
    private PlayerPlateDealerButtonView dealerButtonImageView;
    
    private PlayerPlateBountyProgressView bountyProgressView;
    
    private TablePlateAvatarLeftView avatarImageView;
    
    /**
     * Starts at Integer.MIN_VALUE, so the first setAvatarSeatNo call with any other number,
     * including -1, passes the same-value check.
     */
    private int avatarSeatNo = Integer.MIN_VALUE;

    private CardsViewContainer pocketCards;
    private CardsViewContainer cardExhibitionContainer;

    private PlayerPlateCoverAnimationContainer coverAnimContainer;

    public PlayerPlateView( Context context, AttributeSet attrs )
    {
        super( context, attrs );
    }

    /**
     * Indexed directly by avatar seat number, so a seat shown with its own avatar must be numbered
     * 0 to 9.
     */
    public static int AvatarResourceList[]=
    {
        R.drawable.table_plate_avatar_1,
        R.drawable.table_plate_avatar_2,
        R.drawable.table_plate_avatar_3,
        R.drawable.table_plate_avatar_4,
        R.drawable.table_plate_avatar_5,
        R.drawable.table_plate_avatar_6,
        R.drawable.table_plate_avatar_7,
        R.drawable.table_plate_avatar_8,
        R.drawable.table_plate_avatar_9,
        R.drawable.table_plate_avatar_10
    };
    
    /**
     * Maps each plate state to a drawable and an opacity fraction read with base 1, so the stored
     * fraction comes back unscaled. Check and call share one badge holder, and bet and raise share
     * another.
     */
    public PlayerPlateViewState.LookDef<Integer, StateStyle> getLookDef()
    {
        PlayerPlateViewState.LookDef<Integer, StateStyle> l = new PlayerPlateViewState.LookDef<Integer, PlayerPlateView.StateStyle>();
        l.stateStyleDefault = new StateStyle( R.drawable.table_plate_default, getResources().getFraction( R.fraction.table_plate_opacity_default, 1, 1) );
        l.stateStyleActive = new StateStyle( R.drawable.table_plate_active, getResources().getFraction( R.fraction.table_plate_opacity_active, 1, 1 ) );
        l.stateStyleFolded = new StateStyle( R.drawable.table_plate_default, getResources().getFraction( R.fraction.table_plate_opacity_folded, 1, 1 ) );
        l.stateStyleAway = new StateStyle( R.drawable.table_plate_default, getResources().getFraction( R.fraction.table_plate_opacity_away, 1, 1 ) );

        l.badgeCheckResId = R.drawable.table_plate_call_holder;
        l.badgeCallResId = R.drawable.table_plate_call_holder;
        l.badgeBetResId = R.drawable.table_plate_raise_holder;
        l.badgeRaiseResId = R.drawable.table_plate_raise_holder;
        l.badgeAwayResId = R.drawable.table_plate_away_holder;
        
        l.bountyGreyIconResId = R.drawable.table_bounty_icon_grey;
        l.bountyIconResId = R.drawable.table_bounty_icon_normal;
        
        return l;
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        plateContainer = findViewById( R.id.table_plate_container );
        plateImageView = (ImageView)findViewById(R.id.table_seat_plate);
        nicknameTextView = (AutoResizeTextView)findViewById(R.id.table_seat_nickname);
        stackTextView = (AutoResizeTextView)findViewById(R.id.table_seat_stack);
        bountyIconView = (ImageView) findViewById( R.id.table_seat_bounty_icon );
        bounty_value_tv = (TextView) findViewById( R.id.bounty_value_tv );
        betActionBadgeTextView = (TextView)findViewById(R.id.table_seat_notification_text);
        betActionBadgeImageView = (ImageView)findViewById(R.id.table_seat_notification_bg);
        timeToActBar = (ProgressBarAnimated)findViewById(R.id.table_seat_time_to_act);
        avatarImageView = (TablePlateAvatarLeftView)findViewById( R.id.table_seat_avatar );
        bountyProgressView = (PlayerPlateBountyProgressView)findViewById( R.id.table_seat_progress_bounty );
        coverAnimContainer = (PlayerPlateCoverAnimationContainer) findViewById( R.id.table_seat_cover_anim );
        
        {
            // The bet group is optional. Without it, the bet and dealer fields stay null until
            // attachSubView supplies them, and the methods that use them need that first.
            ViewGroup fl = (ViewGroup) findViewById( R.id.table_own_seat_bet );
            if ( fl != null )
            {
                betValueTextView = new PlayerPlateBetViewContainer( (ImageView)fl.findViewById( R.id.table_bet_icon ), (TextView)fl.findViewById( R.id.table_bet_value ) );
                dealerButtonImageView = (PlayerPlateDealerButtonView)fl.findViewById( R.id.table_dealer_btn );
            }
        }
    }
    
    @Override
    public void attachSubView( PlayerPlateBetViewContainer betValueTextView, PlayerPlateDealerButtonView dealerButtonImageView )
    {
        // Replaces whatever onFinishInflate found, so the bet and dealer elements can be views
        // outside this plate's own layout.
        this.betValueTextView = betValueTextView;
        this.dealerButtonImageView = dealerButtonImageView;
    }
    
    public PlayerPlateDealerButtonView getDealerButtonView()
    {
        return dealerButtonImageView;
    }
    
    public PlayerPlateBetViewContainer getBetValueView()
    {
        return betValueTextView;
    }

    public void setPlateVisible( boolean visible )
    {
        if ( visible )
        {
            setVisibility( View.VISIBLE );
        }
        else
        {
            setVisibility( View.INVISIBLE );
            
            // Hiding also sets the bet, dealer and bounty icon invisible. setPlateVisible(true)
            // does not show them again; they are re-shown through their own setters.
            betValueTextView.setVisibility( View.INVISIBLE );
            dealerButtonImageView.setVisibility( View.INVISIBLE );
            bountyIconView.setVisibility( View.INVISIBLE );
        }
    }

    public void setNickName(String nickName)
    {
    	nicknameTextView.setAutoSizeText(nickName);
    }

    @Override
    public void setPocketCards( Card[] incomeCards )
    {
        // padd for center alignment
        Card[] paddedCards = incomeCards;
        // Pads to four slots with the cards centred. For example, two cards go into slots 1 and 2,
        // since (4 - 2) / 2 = 1, with null slots around them. Four, empty or null arrays pass
        // through unchanged, and System.arraycopy requires at most four cards.
        if ( incomeCards != null && incomeCards.length > 0 && incomeCards.length != 4 )
        {
            paddedCards = new Card[ 4 ];
            System.arraycopy( incomeCards, 0, paddedCards, ( paddedCards.length - incomeCards.length ) / 2, incomeCards.length );
        }
        internalSetPocketCards( paddedCards );
    }

    @Override
    public void foldPocketCards()
    {
        // Folding hides the pocket-card row rather than removing it; the inflated container is
        // kept for reuse.
        setPocketCards( null );        
    }
    
    protected void internalSetPocketCards( Card[] cards )
    {   
        if (cards != null && cards.length > 0)
        {
            if (pocketCards == null)
            {
                // A ViewStub can be inflated only once, so the result is kept and the stub is
                // looked up only on first use. The deck setting is copied in here because
                // setFourColorDeck only reaches containers that already exist.
                pocketCards = (CardsViewContainer)((ViewStub)findViewById(R.id.stub_table_seat_pocket_card_container)).inflate();
                pocketCards.setFourColorDeck(fourColorDeck);
            }
            pocketCards.setVisibility(View.VISIBLE);
            pocketCards.showCards(cards, false);
        }
        else
        {
           // Null or empty cards hide the row with GONE, so it gives up its layout space. Before
           // the first inflation there is nothing to hide.
           if (pocketCards != null) pocketCards.setVisibility(View.GONE);
        }
    }

    public void exhibitCards( Card[] cards )
    {
        if (cards != null && cards.length > 0)
        {
            if (cardExhibitionContainer == null)
            {
                cardExhibitionContainer = (CardsViewContainer)((ViewStub)findViewById(R.id.stub_table_seat_card_container)).inflate();
                cardExhibitionContainer.setFourColorDeck(fourColorDeck);
            }
            cardExhibitionContainer.setVisibility(View.VISIBLE);
            cardExhibitionContainer.showCards(cards, false);
            // Showing exhibited cards hides the pocket-card row, so the two rows are not shown
            // together.
            internalSetPocketCards( null );
        }
        else
        {
            // Unlike the pocket cards, the exhibition row is hidden with INVISIBLE and keeps its
            // layout space.
            if (cardExhibitionContainer != null) cardExhibitionContainer.setVisibility(View.INVISIBLE);
        }
    }
    
    
    public void setSeatStackText(String seatStackText)
    {
        stackTextView.setAutoSizeText(seatStackText);
    }

    public void setBetValueText( String betValueText )
    {
        // Null text hides the bet element, and other text sets it and shows it. During animation
        // mode, the container defers both calls.
        if(betValueText != null)
        {
            betValueTextView.setText( betValueText );
            betValueTextView.setVisibility( View.VISIBLE );
        }
        else
        {
            betValueTextView.setVisibility( View.INVISIBLE );
        }
    }
    
    public void setDealerVisible( boolean dealerVisible )
    {
        // A hidden dealer button uses GONE here, while setPlateVisible(false) uses INVISIBLE. Both
        // go through the button's deferring override.
        dealerButtonImageView.setVisibility( dealerVisible ? View.VISIBLE : View.GONE );
    }

    @Override
    public Object getBountyIconView()
    {
        return bountyIconView;
    }

    /**
     * A non-static inner class, so apply works on the owning plate's image and container. The
     * alpha is set on the whole plate container, not just the plate image.
     */
    protected class StateStyle
    {
        private final int plateId;
        private final float plateAlpha;

        StateStyle(int plateId, float plateAlpha)
        {
            super();
            this.plateId = plateId;
            this.plateAlpha = plateAlpha;
        }

        void apply()
        {
            plateImageView.setImageResource(plateId);
            plateContainer.setAlpha( plateAlpha );
        }
    };

    public void applyStyle( StateStyle style )
    {
        style.apply();
    }

    @Override
    public void displayBadge( String badgeText, Integer badgeResId)
    {
        // Either argument being null hides both badge parts; both must be non-null for the badge
        // to show.
        if (badgeText == null || badgeResId == null)
        {
            betActionBadgeImageView.setVisibility( View.INVISIBLE );
            betActionBadgeTextView.setVisibility( View.INVISIBLE );
        }
        else
        {
            betActionBadgeTextView.setText( badgeText );
            betActionBadgeTextView.setVisibility( View.VISIBLE );
            betActionBadgeImageView.setImageResource( badgeResId );
            betActionBadgeImageView.setVisibility( View.VISIBLE );
        }
    }

    @Override
    public void setTimeToAct( long animDuration, long animPeriod )
    {
        // A negative duration hides the timer and clears its animation, while zero or more starts
        // it. The timer and nickname swap places, so the nickname is hidden while the timer runs.
        boolean show = (animDuration >= 0);
        if (!show)
        {
            timeToActBar.setVisibility( View.INVISIBLE );
            timeToActBar.clearAnimation();
            nicknameTextView.setVisibility( View.VISIBLE );
        }
        else
        {
            timeToActBar.setVisibility( View.VISIBLE);
            timeToActBar.animateProgressPeriod( animDuration, animPeriod );
            nicknameTextView.setVisibility( View.INVISIBLE );
        }
    }

    @Override
    public void setAvatarSeatNo( int avatarSeatNo, boolean avatarHidden )
    {
        // Returns early for the same seat number, so changing only avatarHidden for that seat does
        // not refresh the image.
        if (this.avatarSeatNo == avatarSeatNo)
        {
            return;
        }
        this.avatarSeatNo = avatarSeatNo;
        // -1 removes the avatar. Any other value picks from AvatarResourceList, unless hidden, in
        // which case the default avatar is shown.
        if (this.avatarSeatNo == -1)
        {
            avatarImageView.setVisibility( View.GONE );
        }
        else
        {
            avatarImageView.setVisibility( View.VISIBLE );
            
            if (avatarHidden)
            {
                avatarImageView.setAvatarResource(R.drawable.table_plate_avatar_default);
            }
            else
            {
                avatarImageView.setAvatarResource( AvatarResourceList[ this.avatarSeatNo] );
            }
            
        }
    }

    private boolean fourColorDeck;
    /**
     * Stored for containers inflated later and passed to any container that already exists.
     */
    public void setFourColorDeck(boolean fourColorDeck)
    {
        this.fourColorDeck = fourColorDeck;
        if (pocketCards != null)
        {
            pocketCards.setFourColorDeck(this.fourColorDeck);
        }
        if (cardExhibitionContainer != null)
        {
            cardExhibitionContainer.setFourColorDeck(this.fourColorDeck);
        }
    }

    @Override
    public void setBountyIconValues( Integer iconState, PokerLong bFrom, PokerLong bTo )
    {
        // A null icon state hides both icon and progress; otherwise the state value is used
        // directly as the icon's drawable resource id.
        if ( iconState == null )
        {
            bountyIconView.setVisibility( View.INVISIBLE );
            if ( bountyProgressView != null )
            {
                bountyProgressView.setVisibility( View.INVISIBLE );
            }
            return;
        }
        
        bountyIconView.setImageResource( iconState.intValue() );
        bountyIconView.setVisibility( View.VISIBLE );
        
        // The progress view is optional in the layout; without it, only the icon is updated.
        if ( bountyProgressView == null )
        {
            return;
        }
        
        // Progress needs both bounds and a positive target. Otherwise the bar is removed with
        // GONE, unlike the INVISIBLE used for the null-icon case.
        if ( bFrom == null || bTo == null || bTo.value <= 0 )
        {
            bountyProgressView.setVisibility( View.GONE );
            return;
        }
        
        {
            // Fraction of the target reached. For example, 3 of 10 gives 0.3, which fills 3
            // segments at the default count, and values at or above the target fill every segment.
            final float progressValue = (float)bFrom.value / (float)bTo.value;
            bountyProgressView.setProgress( progressValue );
            bountyProgressView.setVisibility( View.VISIBLE );
        }        
    }

    @Override
    public void startPlateCoverAnimation( PlayerPlateCoverAnimType t, String text, boolean isRepeatable )
    {
        // A null type cancels the cover animation; otherwise a new one starts with the given text
        // and repeat flag.
        if ( t == null )
        {
            coverAnimContainer.cancelAnimation();
        }
        else
        {
            coverAnimContainer.startAnimation( t, text, isRepeatable );
        }
    }
}
