/*
 * Binds one tournament registration into a row. setupView looks up the widgets, and
 * LobbyMyRegistrationItemViewHelper decides the content and writes it back through the ItemView
 * setters, passing colour resource ids that are resolved against the row's context. The
 * dllNext/dllPrev links are set only by LobbyMyRegistrationItemArrayAdapter, which walks them to
 * call updateTimeInformation on each holder it is tracking.
 */
package com.zenrino.lobby.mtct;

import android.support.v4.content.ContextCompat;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.zenrino.context.state.data.NumberFormatterMap;
import com.zenrino.lobby.common.LobbyItemViewHolder;
import com.zenrino.lobby.mtct.utils.LobbyMyRegistrationItemViewHelper;
import com.zenrino.lobby.ui.view.CircleProgressView;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.pg.session.vo.TournamentRegistrationVo;
import com.zenrino.ui.view.AutoResizeTextView;
import com.zenrino.ui.view.CircleView;

public class LobbyMyRegistrationItemViewHolder extends LobbyItemViewHolder<TournamentRegistrationVo> implements LobbyMyRegistrationItemViewHelper.ItemView<Integer>  {
    //Pointers for double-linked list
    LobbyMyRegistrationItemViewHolder dllNext;
    /**
     * A null dllPrev on a holder that is not the adapter's head marks it as unlinked, ready to be
     * appended on its next bind.
     */
    LobbyMyRegistrationItemViewHolder dllPrev;

    private TextView tableNameTextView;
    private String lastUsedTitle;
    private TextView buyInTextView;
    private TextView timeInformationText;
    private AutoResizeTextView mtctStatusText;
    private CircleProgressView timeProgressView;
    private CircleView mtctStatusIcon;
    /**
     * Final and typed on Integer for colour resource ids; it receives this holder as its ItemView
     * in the constructor.
     */
    private final LobbyMyRegistrationItemViewHelper helper;

    public LobbyMyRegistrationItemViewHolder(View itemView, Listener<TournamentRegistrationVo> listener) {
        super(itemView, listener);
        // The ten colour ids are positional and must follow the ItemViewColors constructor's
        // order; five are status colours and the rest are progress-view colours.
        LobbyMyRegistrationItemViewHelper.ItemViewColors<Integer> colors = new
                LobbyMyRegistrationItemViewHelper.ItemViewColors(R.color.lobby_tourney_status_running_color,
                R.color.lobby_tourney_status_registered_color, R.color.lobby_tourney_status_paused_color,
                R.color.lobby_tourney_status_unknown_color, R.color.lobby_tourney_status_finished_color,
                R.color.lobby_circle_progress_view_background_color, R.color.lobby_circle_progress_view_color,
                R.color.lobby_circle_progress_view_late_reg_color, R.color.lobby_circle_progress_view_paused_color,
                R.color.lobby_circle_progress_view_finished_color);
        helper = new LobbyMyRegistrationItemViewHelper(this, colors);
    }

    @Override
    public void setupView() {
        // Every setter dereferences one of these fields, so they must be found before the helper
        // writes to the row.
        tableNameTextView = (TextView) itemView.findViewById(R.id.lobby_mtt_cell_tablename);
        // Lets a long name scroll inside the view, which is why a new title scrolls back to 0,0.
        tableNameTextView.setMovementMethod(new ScrollingMovementMethod());
        buyInTextView = (TextView) itemView.findViewById(R.id.lobby_mtt_cell_buyin_value);
        timeInformationText = (TextView) itemView.findViewById(R.id.lobby_mtt_cell_time_value);
        timeProgressView = (CircleProgressView) itemView.findViewById(R.id.lobby_mtt_cell_time_progress);
        mtctStatusIcon = (CircleView) itemView.findViewById(R.id.lobby_mtt_cell_status_circle_view);
        mtctStatusText = (AutoResizeTextView) itemView.findViewById(R.id.lobby_mtt_cell_status_text_view);
    }

    @Override
    public void setTableNameText(String text) {
        // Reference comparison: only the very same String object skips the reset, while an equal
        // but distinct String sets the text again.
        if (lastUsedTitle != text) {
            lastUsedTitle = text;
            tableNameTextView.scrollTo(0, 0);
            tableNameTextView.setText(lastUsedTitle);
        }
    }

    @Override
    public void setBuyInText(String text) {
        buyInTextView.setText(text);
    }

    @Override
    public void setTimeInformationText(String text) {
        timeInformationText.setText(text);
    }

    @Override
    public void setMtctStatusIconColor(Integer resource) {
        // The resource id is turned into a colour value through the item view's context on every
        // call.
        mtctStatusIcon.setColor(ContextCompat.getColor(itemView.getContext(), resource));
    }

    @Override
    public void setMtctStatusTextColor(Integer res) {
        mtctStatusText.setTextColor(ContextCompat.getColor(itemView.getContext(), res));
    }

    @Override
    public void setMtctStatusText(String text) {
        // Goes through the AutoResizeTextView's own setAutoSizeText rather than setText.
        mtctStatusText.setAutoSizeText(text);
    }

    @Override
    public void setTimeProgressValue(float value) {
        timeProgressView.setProgress(value);
    }

    @Override
    public void setTimeProgressVisible(boolean visible) {
        // Hides with INVISIBLE, not GONE, so the progress circle keeps its space and the row
        // layout does not shift.
        timeProgressView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setTimeProgressText(String text) {
        timeProgressView.setText(text);
    }

    @Override
    public void setTimeProgressLineColors(Integer progressColor, Integer backgroundColor) {
        timeProgressView.setProgressLineColors(ContextCompat.getColor(itemView.getContext(), progressColor),
                ContextCompat.getColor(itemView.getContext(), backgroundColor));
    }

    @Override
    protected void setupViewWithData(NumberFormatterMap numberFormatterMap) {
        // Unlike the tournament lobby row, the whole formatter map is passed, and the helper
        // chooses the formatter itself.
        helper.setupViewWithData(this.dataBundle, numberFormatterMap);
    }

    public void updateTimeInformation() {
        // Uses the registration from the last bind; the adapter calls this on each linked holder
        // to move the time display without rebinding.
        helper.updateTimeInformation(this.dataBundle);
    }
}
