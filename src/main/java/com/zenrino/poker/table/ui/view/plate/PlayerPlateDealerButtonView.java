/*
 * An ImageView for the dealer button that follows the same animation-mode protocol as the bet
 * container. While the mode is on, setVisibility calls are recorded instead of applied, and
 * animation frames show or hide the view directly. Ending the mode applies the last recorded
 * visibility. The button drawable is loaded lazily the first time the view is shown or measured.
 */
package com.zenrino.poker.table.ui.view.plate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.zenrino.core.ui.utils.BasePointF;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.ui.bigtable.IPlayerPlateAnimationElement;

public class PlayerPlateDealerButtonView extends ImageView implements IPlayerPlateAnimationElement
{

    public PlayerPlateDealerButtonView( Context context, AttributeSet attrs )
    {
        super( context, attrs );
    }

    /**
     * Non-null only in animation mode; it is both the mode flag and the visibility to restore.
     */
    private Integer animModeSavedVisibility;

    @Override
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
        // Calls the superclass setter directly so the override's mode check is not entered again.
        super.setVisibility( visibility );
        if ( visibility == View.VISIBLE )
        {
            if ( null == getDrawable() )
                setImageResource( R.drawable.table_dealer_button );
        }
    }

    public void setAnimationMode( boolean togle )
    {
        if ( ( animModeSavedVisibility != null ) == togle )
        {
            // already in the requested mode, ignore it.
            return;
        }

        if ( togle )
        {
            // Snapshot of the current visibility; later setVisibility calls overwrite it until the
            // mode ends.
            animModeSavedVisibility = getVisibility();
        }
        else
        {
            internalSetVisibility( animModeSavedVisibility );
            animModeSavedVisibility = null;
        }
    }

    public void setAnimationData( String data )
    {
        // The content of the data is ignored; only null or non-null chooses between hidden and
        // shown.
        internalSetVisibility( ( data != null ) ? View.VISIBLE : View.INVISIBLE );
        
    }

    public boolean getAnimationAchor( BasePointF inPlateAnchor )
    {
        if ( null == getDrawable() )
            setImageResource( R.drawable.table_dealer_button );

        // dealer button center position
        int coordinates[] = new int[ 2 ];
        getLocationInWindow( coordinates );
        // Gives the button centre in window coordinates, using half the view's width and height.
        inPlateAnchor.setX( coordinates[ 0 ] + getWidth() / 2 );
        inPlateAnchor.setY( coordinates[ 1 ] + getHeight() / 2 );

        return true;
    }

}
