/*
 * Specializes the seat plate for the local player. It supplies own-plate drawables to the look
 * definition and sends exhibited cards to the pocket-card row without centring padding. On fold it
 * leaves the cards in place, ignores action badges, and always shows the seat avatar rather than
 * the hidden placeholder.
 */
package com.zenrino.poker.table.ui.view.plate;

import android.content.Context;
import android.util.AttributeSet;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.ui.bigtable.plate.PlayerPlateViewState;
import com.zenrino.poker.vo.Card;

public class OwnPlayerPlateView extends PlayerPlateView
{

    public OwnPlayerPlateView( Context context, AttributeSet attrs )
    {
        super( context, attrs );

    }
    /**
     * Maps the same four states as the base class, but to own-plate drawables. Badge resource
     * fields are left unset, and displayBadge here ignores them anyway.
     */
    public PlayerPlateViewState.LookDef<Integer, StateStyle> getLookDef()
    {
        PlayerPlateViewState.LookDef<Integer, StateStyle> l = new PlayerPlateViewState.LookDef<Integer, PlayerPlateView.StateStyle>();
        l.stateStyleDefault = new StateStyle( R.drawable.table_own_plate_default, getResources().getFraction( R.fraction.table_plate_opacity_default, 1, 1 ) );
        l.stateStyleActive = new StateStyle( R.drawable.table_own_plate_active, getResources().getFraction( R.fraction.table_plate_opacity_active, 1,1  ) );
        l.stateStyleFolded = new StateStyle( R.drawable.table_own_plate_default, getResources().getFraction( R.fraction.table_plate_opacity_folded, 1, 1 ) );
        l.stateStyleAway = new StateStyle( R.drawable.table_own_plate_default, getResources().getFraction( R.fraction.table_plate_opacity_away, 1, 1 ) );
        
        
        l.bountyGreyIconResId = R.drawable.table_bounty_icon_grey;
        l.bountyIconResId = R.drawable.table_bounty_icon_normal;
                
        
        return l;
    }


    /**
     * Exhibited cards reuse the pocket-card row instead of a separate exhibition container, so
     * this plate shows a single card row.
     */
    public void exhibitCards( Card[] cards )
    {
        setPocketCards( cards );
    }

    @Override
    public void setPocketCards( Card[] cards )
    {
        // Skips the base class's padding to four centred slots, so the cards are shown exactly as
        // passed.
        internalSetPocketCards( cards );
    }

    @Override
    public void foldPocketCards()
    {
        // no action
    }
    
    @Override
    public void setAvatarSeatNo( int avatarSeatNo, boolean isPrivate )
    {
        // The hidden flag is forced to false, so the avatar always comes from the per-seat list
        // and never falls back to the default placeholder.
        super.setAvatarSeatNo( avatarSeatNo, false );
    }

    @Override
    public void displayBadge( String text, Integer badgeResId )
    {
        // no action
    }
}
