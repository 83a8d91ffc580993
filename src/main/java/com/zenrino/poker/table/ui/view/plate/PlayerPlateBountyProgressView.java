/*
 * Draws a horizontal bar of rectangular segments inside a padded area, filling the first position
 * segments with one colour and the rest with another. setProgress maps a fraction onto the segment
 * count and requests a redraw. setPosition and setSegmentMax only store values, which are used on
 * the next draw.
 */
package com.zenrino.poker.table.ui.view.plate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.zenrino.poker.droid.lib.R;

public class PlayerPlateBountyProgressView extends View
{
    /**
     * Number of segments and how many of them are filled; draw reads both on every pass.
     */
    private int segmentMax = 10;
    private int position = 4;
    
    /**
     * Field initializers run after the super constructor, so getContext() is available here for
     * reading colours and padding.
     */
    private final int filledSegmentColor = ContextCompat.getColor( getContext(), R.color.table_plate_pb_bar_cell_filled );
    private final int emptySegmentColor = ContextCompat.getColor( getContext(), R.color.table_plate_pb_bar_cell_empty );
    private final float padding = getContext().getResources().getDimension(R.dimen.table_plate_pb_bar_padding);
    
    private Paint filledSegmentPaint;
    private Paint emptySegmentPaint;

    
    public PlayerPlateBountyProgressView( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        setBackgroundColor( ContextCompat.getColor( getContext(), R.color.table_plate_pb_bar_background ) );
        
        filledSegmentPaint = new Paint();
        filledSegmentPaint.setColor( filledSegmentColor );
        filledSegmentPaint.setAntiAlias( true );
        
        emptySegmentPaint = new Paint();
        emptySegmentPaint.setColor( emptySegmentColor );
        emptySegmentPaint.setAntiAlias( true );
    }
    
    public void setPosition( int position )
    {
        this.position = position;
    }

    public void setProgress( float progress )
    {
        // Rounds to the nearest whole segment; for example, progress 0.42 with 10 segments gives
        // round(4.2) = 4 filled.
        position = Math.round( this.segmentMax * progress );
        invalidate();
    }
    
    public void setSegmentMax( int max )
    {
        this.segmentMax = max;
    }

    @Override
    public void draw( Canvas canvas )
    {
        super.draw( canvas );
        final int width = (int)( getWidth() - padding * 2 );
        final int height = (int)( getHeight() - padding * 2 );
        
        // The gap aims at square segments: the width left after segmentMax squares of side height,
        // shared among segmentMax - 1 gaps, then clamped to between 1 and half the height. For
        // example, width 200, height 10 and 10 segments give (200 - 100) / 9 ≈ 11.1, which is
        // clamped to 5.
        float betweenSegments = ( width - segmentMax * height ) / (float) ( segmentMax - 1 );
        if ( betweenSegments > height * 0.5F )
        {
            betweenSegments = height * 0.5F;
        }

        if ( betweenSegments < 1 )
        {
            betweenSegments = 1;
        }
        
        canvas.scale( 1.00001F, 1.00001F );
        
        // Segment width absorbs the clamped gap. In the example, (200 - 5 * 9) / 10 = 15.5 and the
        // step is (200 - 15.5) / 9 = 20.5, so the last segment ends exactly at the right padding
        // edge.
        final float segmentWidth = (float)( width - betweenSegments * ( segmentMax - 1 ) ) / segmentMax;
        final float segmentStep = ( width - segmentWidth ) / (float)( segmentMax - 1 );

        for ( int i = 0; i < segmentMax; i++ )
        {
            final float x1 = (float)( i * segmentStep + padding );
            final float x2 = x1 + segmentWidth;

            final float y1 = padding;
            final float y2 = y1 + height;

            Paint p = emptySegmentPaint;
            // Indexes below position are filled; a position above segmentMax fills all segments,
            // and zero or below fills none.
            if ( i < this.position )
            {
                p = filledSegmentPaint;
            }
            
            canvas.drawRect( x1, y1, x2, y2, p );
        }
    }
}
