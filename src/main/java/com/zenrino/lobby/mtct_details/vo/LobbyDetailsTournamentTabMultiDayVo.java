package com.zenrino.lobby.mtct_details.vo;

import com.zenrino.lobby.vo.MtctMultiDayData;

/**
 * Multi-day texts of the tournament tab: when the current day pauses, which day resumes and when,
 * and the running state they come from.
 */
public class LobbyDetailsTournamentTabMultiDayVo {
    public String tournamentPauseValue;
    public String tournamentResumeDay;
    public String tournamentResumeValue;
    public MtctMultiDayData.Dynamic dynamicInfo;
}
