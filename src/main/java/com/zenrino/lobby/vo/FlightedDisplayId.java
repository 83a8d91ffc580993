package com.zenrino.lobby.vo;

/**
 * Display label of a flighted or phased tournament stage; None for no label.
 */
public enum FlightedDisplayId {

    None,
    Phase_1,
    Phase_2,
    Phase_3,
    Phase_4,
    Phase_5,
    Final_Phase,
    Day_1,
    Day_2,
    Day_3,
    Day_4,
    Day_5,
    Final_Day,
    Round_1,
    Round_2,
    Round_3,
    Round_4,
    Round_5,
    Quater_Final,
    Semi_Final,
    Final,
    Final_Round,

}
