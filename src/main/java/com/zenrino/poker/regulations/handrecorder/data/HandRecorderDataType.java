package com.zenrino.poker.regulations.handrecorder.data;

/**
 * Kinds of hand recorder records; HandRecorderAnyDataType matches every kind in filters.
 */
public enum HandRecorderDataType {
    HandRecorderAnyDataType, HandRecorderPlayerAtHandStartDataType, HandRecorderBlindDataType, HandRecorderPlayerCardsDataType, HandRecorderCommunityCardsDataType, HandRecorderRoundDataType, HandRecorderBestPlayerCardsDataType, HandRecorderPotWinnersDataType
}
