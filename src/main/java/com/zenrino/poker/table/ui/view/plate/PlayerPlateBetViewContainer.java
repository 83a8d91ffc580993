/*
 * Pairs a chips icon and a bet label so the plate can treat them as one animated element. While
 * animation mode is on, marked by a non-null saved visibility, setText and setVisibility only
 * record the latest requested values. Animation frames drive the views directly through
 * setAnimationData, and leaving the mode restores the recorded text and visibility. The chips
 * drawable is filled lazily when the pair is shown or its anchor is measured.
 */
package com.zenrino.poker.table.ui.view.plate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrino.core.ui.utils.BasePointF;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.ui.bigtable.IPlayerPlateAnimationElement;

public class PlayerPlateBetViewContainer implements IPlayerPlateAnimationElement
{
    private final ImageView chipsImageView;
    private final TextView betTextView;
    /**
     * Non-null only during animation mode; it is both the mode flag and the visibility to restore
     * when the mode ends.
     */
    private Integer animModeSavedVisibility;
    /**
     * Text to restore when animation mode ends; it can be null if the label had none.
     */
    private CharSequence animModeSavedTitle;

    public PlayerPlateBetViewContainer( ImageView chipsImageView, TextView betTextView )
    {
        this.chipsImageView = chipsImageView;
        this.betTextView = betTextView;
    }

    public void setText( String betText )
    {
        if ( animModeSavedVisibility != null )
        {
            // kept until animation mode ends
            animModeSavedTitle = betText;
        }
        else
        {
            betTextView.setText( betText );
        }
    }

    public void setVisibility( int visibility )
    {
        if ( animModeSavedVisibility != null )
        {
            // kept until animation mode ends
            animModeSavedVisibility = visibility;
        }
        else
        {
            internalSetVisibility( visibility );
        }
    }

    private void internalSetVisibility( int visibility )
    {
        chipsImageView.setVisibility( visibility );
        betTextView.setVisibility( visibility );
        // Showing the pair with no drawable set falls back to the zero-chips image, so a shown
        // icon is not blank.
        if ( visibility == View.VISIBLE )
        {
            if ( null == chipsImageView.getDrawable() )
                chipsImageView.setImageResource( R.drawable.table_bet_chips_0 );
        }
    }

    public void setAnimationMode( boolean togle )
    {
        // Because the saved visibility doubles as the mode flag, repeated calls with the same
        // value keep the first snapshot rather than overwriting it.
        if ( ( animModeSavedVisibility != null ) == togle )
        {
            // already in the requested mode, ignore it.
            return;
        }

        if ( togle )
        {
            // Only the icon's visibility is saved; internalSetVisibility always sets both views
            // together, so one value covers the pair.
            animModeSavedVisibility = chipsImageView.getVisibility();
            animModeSavedTitle = betTextView.getText();
        } else
        {
            // Restores the pre-animation text, replacing whatever the last animation frame wrote.
            betTextView.setText( animModeSavedTitle );
            internalSetVisibility( animModeSavedVisibility );
            // Clearing the saved visibility ends the mode, so setText and setVisibility act on the
            // views directly again.
            animModeSavedVisibility = null;
            animModeSavedTitle = null;
        }
    }

    public void setAnimationData( String data )
    {
        // Bypasses the mode check, so frames reach the views while caller updates are deferred.
        // Null hides the pair with INVISIBLE, which keeps its layout space.
        if ( data == null )
            internalSetVisibility( View.INVISIBLE );
        else
        {
            betTextView.setText( data );
            internalSetVisibility( View.VISIBLE );
        }
    }

    public boolean getAnimationAchor( BasePointF inPlateAnchor )
    {
        // Ensures a drawable before the size is read, so the icon has content to measure.
        if ( null == chipsImageView.getDrawable() )
            chipsImageView.setImageResource( R.drawable.table_bet_chips_0 );

        // bet chips icon center position
        int coordinates[] = new int[ 2 ];
        chipsImageView.getLocationInWindow( coordinates );
        // Gives the icon centre in window coordinates; for example, a 40x40 icon at window
        // position (100, 200) yields (120, 220).
        inPlateAnchor.setX( coordinates[ 0 ] + chipsImageView.getWidth() / 2 );
        inPlateAnchor.setY( coordinates[ 1 ] + chipsImageView.getHeight() / 2 );

        return true;
    }

}
