/*
 * Converts status messages received from the poker server into the client's table and payout value
 * objects. toTableData is the main path: it sizes a TableData from a table spec produced by
 * toCashTableInfo or toPoolTableInfo, fills each seat through toSeatData, and, when a hand is
 * running, builds HandData with community cards and pot totals. Server codes become client enums
 * through PGPokerData.fromServer, and card strings become Card objects through PGCardParser. The
 * methods are static and share no state, so they can be called in any order.
 */
package com.zenrino.poker.pg.data;

import com.zenrino.lobby.vo.MtctPayOutType;
import com.zenrino.poker.sngjp.pg.vo.SngJpBountyPayoutInfoVo;
import com.zenrino.poker.table.vo.BaseTableSpec;
import com.zenrino.poker.table.vo.CashTableInfo;
import com.zenrino.poker.table.vo.HandData;
import com.zenrino.poker.table.vo.PlayerState;
import com.zenrino.poker.table.vo.PokerLong;
import com.zenrino.poker.table.vo.PoolTableInfo;
import com.zenrino.poker.table.vo.SeatData;
import com.zenrino.poker.table.vo.SidePotPokerLong;
import com.zenrino.poker.table.vo.TableData;
import com.zenrino.poker.vo.Card;
import com.zenrino.poker.vo.PokerBettingLimitType;
import com.zenrino.poker.vo.PokerBettingRound;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.poker.vo.PokerGameSpeedType;
import com.zenrino.poker.vo.PokerGameType;
import com.zenrino.poker.vo.ProtectionLevelType;
import com.zenrino.utils.NumberFormatter;

import java.util.List;

import messages.GameStatus;
import messages.GameTableStatus;
import messages.PlayerStatus;
import messages.PoolAvailabilityResponse;
import messages.PrevPlayingFastPokerPools;
import messages.SNGJPPayoutInfo;
import messages.SNGJPPrizeInfo;
import messages.SidePot;

public class PokerConverterUtils {

    /**
     * Builds one seat from a player message. Cards stay null when the message has none, so a null
     * card array means no cards were sent, unlike an empty list, which gives an empty array.
     * Balance and bet are wrapped with the caller's formatter.
     */
    public static SeatData toSeatData(PlayerStatus playerStatus, NumberFormatter numberFormatter, boolean convertNicknameNeeded) {
        PlayerState playerState = PGPokerData.fromServer(playerStatus.getState(), PlayerState.class);
        List<String> cards = playerStatus.getCards();

        Card[] preparedCards = cards != null ? PGCardParser.fromStrings(cards) : null;
        PokerLong balance = PokerLong.get(playerStatus.getBalance(), numberFormatter);
        PokerLong bet = PokerLong.get(playerStatus.getBet(), numberFormatter);
        String nick = playerStatus.getPlayerRealName();
        String fullName = playerStatus.getPlayerFullName();
        int playerAccountId = playerStatus.getPlayerAccountId();
        // The null argument sits in a slot this converter never fills from the message.
        return new SeatData(playerStatus.getPlayerId(), balance, bet, null, playerState, preparedCards, nick, fullName, playerAccountId, convertNicknameNeeded);
    }

    public static CashTableInfo toCashTableInfo(GameTableStatus gameTableStatus) {
        CashTableInfo cashTableInfo = new CashTableInfo();
        // The table name arrives as a wrapped string and is read out as plain text.
        cashTableInfo.name = gameTableStatus.getTableName().readAsPlainString();
        cashTableInfo.tableId = gameTableStatus.getTableId();
        cashTableInfo.minBuyInAmount = gameTableStatus.getMinBuyInAmount();
        cashTableInfo.maxBuyInAmount = gameTableStatus.getMaxBuyInAmount();
        cashTableInfo.isRealNameDisplay = gameTableStatus.getRealNameTable();
        cashTableInfo.tableProfileType = gameTableStatus.getTableProfileType();
        // A fresh spec is created for each call, so the returned info shares no spec with earlier
        // results.
        cashTableInfo.spec = new BaseTableSpec();
        cashTableInfo.spec.tableSeatCount = gameTableStatus.getMaxNoOfSeats();
        cashTableInfo.spec.speedType = PGPokerData.fromServer(gameTableStatus.getGamePlayType(), PokerGameSpeedType.class);
        cashTableInfo.spec.pokerType = PGPokerData.fromServer(gameTableStatus.getGameTypeId(), PokerGameType.class);
        cashTableInfo.spec.limitType = PGPokerData.fromServer(gameTableStatus.getTableLimitType(), PokerBettingLimitType.class);
        cashTableInfo.spec.moneyType = PGPokerData.fromServer(gameTableStatus.getTableTypeId(), PokerGameMoneyType.class);
        cashTableInfo.spec.protectionLevelType = PGPokerData.fromServer(gameTableStatus.getProtectionLevel(), ProtectionLevelType.class);
        cashTableInfo.spec.smallBlind = gameTableStatus.getSmallBlind();
        cashTableInfo.spec.bigBlind = gameTableStatus.getBigBlind();
        cashTableInfo.spec.ante = gameTableStatus.getAnte();
        cashTableInfo.spec.stakesLowerLimit = gameTableStatus.getStakesLowerLimit();
        cashTableInfo.spec.stakesUpperLimit = gameTableStatus.getStakesUpperLimit();
        cashTableInfo.spec.currencyCode = gameTableStatus.getGameCurrency();
        cashTableInfo.spec.balanceThresholdValue = gameTableStatus.getBalanceThreshold();
        cashTableInfo.spec.anteCashAmount = gameTableStatus.getAnteCashAmount();
        return cashTableInfo;
    }

    /**
     * The seat array length comes from tableSpec.tableSeatCount, so each player's seating position
     * must lie between 0 and that count minus one, or the store below throws. actualNickName must
     * be non-null because equals is called on it.
     */
    public static TableData toTableData(BaseTableSpec tableSpec, GameStatus gameStatus, NumberFormatter pokerExactNumberFormatter, String actualNickName, boolean convertNameToOtherNickNeeded) {
        TableData tableData = new TableData(tableSpec.tableSeatCount);
        // Any positive ante cash amount in the spec marks the game as an ante cash game; zero or a
        // negative value does not.
        tableData.isAnteCashGame = tableSpec.anteCashAmount > 0;

        if (gameStatus.getTrnyLevelInfo() != null) {
            tableData.setCurrentLevel(gameStatus.getTrnyLevelInfo().getLevelNo());
        }

        List<PlayerStatus> players = gameStatus.getPlayers();
        if (players != null && players.size() > 0) {
            for (PlayerStatus playerStatus : players) {
                int seatPosition = playerStatus.getSeatingPosition();
                SeatData seatData = PokerConverterUtils.toSeatData(playerStatus, pokerExactNumberFormatter, convertNameToOtherNickNeeded);
                // A player whose position repeats overwrites the earlier seat at that index.
                tableData.seats[seatPosition] = seatData;
                // When several seats match the nickname, the last one matched becomes ownSeat.
                if (actualNickName.equals(seatData.nickName)) {
                    tableData.ownSeat = seatPosition;
                }
            }
        }

        // A game id of zero or below means no hand is in progress, so dealer, active seat and
        // HandData are left as the TableData constructor set them.
        if (gameStatus.getGameId() > 0) {
            tableData.dealerSeat = gameStatus.getDealer();

            HandData handData = new HandData(String.valueOf(gameStatus.getGameId()));
            tableData.handData = handData;

            // The server's round count is mapped to a betting round enum rather than used as a
            // number.
            handData.roundNumber = PGPokerData.fromServer(gameStatus.getRoundCount(), PokerBettingRound.class);

            List<String> communityHand = gameStatus.getCommunityHand();
            handData.communityCards = communityHand != null ? PGCardParser.fromStrings(communityHand) : null;

            tableData.activeSeat = gameStatus.getSeatNo();
            if (tableData.activeSeat == 0xFF)
                tableData.activeSeat = -1; // this is being passed in the data model as no seat active

            // The last pot in the list is the current pot and every earlier entry is a side pot.
            // For example, amounts [100, 50, 30] give a current pot of 30, side pots of 100 and
            // 50, and a total pot of 180.
            List<SidePot> pots = gameStatus.getPots();
            if (pots != null && pots.size() > 0) {
                long totalAmount = pots.get(pots.size() - 1).getAmount();
                PokerLong currentPot = PokerLong.get(pots.get(pots.size() - 1).getAmount(), pokerExactNumberFormatter);
                SidePotPokerLong[] sidePots = null;
                // With exactly one pot, sidePots stays null and the total equals the current pot.
                if (pots.size() != 1) {
                    sidePots = new SidePotPokerLong[pots.size() - 1];

                    // The loop stops before the last index because that entry was already taken as
                    // the current pot and counted in totalAmount.
                    for (int i = 0; i < pots.size() - 1; i++) {
                        SidePot sidePotTemp = pots.get(i);
                        totalAmount += sidePotTemp.getAmount();
                        sidePots[i] = new SidePotPokerLong(sidePotTemp.getPotNo(), sidePotTemp.getAmount(), pokerExactNumberFormatter);
                    }
                }
                handData.currentPot = currentPot;
                // A list that is null or empty skips this block, so currentPot, totalPot and
                // sidePots are not set here.
                handData.totalPot = new PokerLong(totalAmount, pokerExactNumberFormatter);
                handData.sidePots = sidePots;
            }
        }

        return tableData;
    }

    /**
     * Maps a pool availability reply into pool table info. The request's server peer id serves as
     * the pool id, and the speed type is fixed to ANY because the message gives none.
     */
    public static PoolTableInfo toPoolTableInfo(PoolAvailabilityResponse response) {
        PoolTableInfo poolTableInfo = new PoolTableInfo();
        poolTableInfo.name = response.getPoolName().readAsPlainString();
        poolTableInfo.poolId = response.getReqServerPeerId();
        poolTableInfo.minBuyInAmount = response.getMinBuyin();
        poolTableInfo.maxBuyInAmount = response.getMaxBuyin();
        poolTableInfo.spec = new BaseTableSpec();
        poolTableInfo.spec.tableSeatCount = response.getMaxNoOfSeats();
        poolTableInfo.spec.speedType = PokerGameSpeedType.ANY;
        poolTableInfo.spec.pokerType = PGPokerData.fromServer(response.getGameTypeId(), PokerGameType.class);
        poolTableInfo.spec.limitType = PGPokerData.fromServer(response.getTableLimitType(), PokerBettingLimitType.class);
        poolTableInfo.spec.moneyType = PGPokerData.fromServer(response.getTableTypeId(), PokerGameMoneyType.class);
        poolTableInfo.spec.smallBlind = response.getSmallBlind();
        poolTableInfo.spec.bigBlind = response.getBigBlind();
        poolTableInfo.spec.stakesLowerLimit = response.getStakesLowerLimit();
        poolTableInfo.spec.stakesUpperLimit = response.getStakesUpperLimit();
        poolTableInfo.spec.currencyCode = response.getGameCurrency();
        poolTableInfo.spec.anteCashAmount = response.getAnteCashAmount();
        return poolTableInfo;
    }

    /**
     * Maps a previously played fast pool entry. Unlike the availability overload, it fixes speed
     * to STANDARD and copies no ante cash amount into the spec.
     */
    public static PoolTableInfo toPoolTableInfo(PrevPlayingFastPokerPools pool) {
        PoolTableInfo poolTableInfo = new PoolTableInfo();
        poolTableInfo.name = pool.getPoolName().readAsPlainString();
        poolTableInfo.poolId = pool.getFastPoolId();
        poolTableInfo.minBuyInAmount = pool.getMinBuyin();
        poolTableInfo.maxBuyInAmount = pool.getMaxBuyin();
        poolTableInfo.spec = new BaseTableSpec();
        poolTableInfo.spec.tableSeatCount = pool.getMaxNoOfSeats();
        poolTableInfo.spec.speedType = PokerGameSpeedType.STANDARD;
        poolTableInfo.spec.pokerType = PGPokerData.fromServer(pool.getGameTypeId(), PokerGameType.class);
        poolTableInfo.spec.limitType = PGPokerData.fromServer(pool.getTableLimitType(), PokerBettingLimitType.class);
        poolTableInfo.spec.moneyType = PGPokerData.fromServer(pool.getTableTypeId(), PokerGameMoneyType.class);
        poolTableInfo.spec.smallBlind = pool.getSmallBlind();
        poolTableInfo.spec.bigBlind = pool.getBigBlind();
        poolTableInfo.spec.stakesLowerLimit = pool.getStakesLowerLimit();
        poolTableInfo.spec.stakesUpperLimit = pool.getStakesUpperLimit();
        poolTableInfo.spec.currencyCode = pool.getGameCurrency();
        return poolTableInfo;
    }

    /**
     * Combines ranked prizes, optional bounty details and the payout type into one value object,
     * and attaches the currency code supplied by the caller.
     */
    public static SngJpBountyPayoutInfoVo toSngJpPayoutInfo(SNGJPPayoutInfo payoutInfo, String currencyCode) {

        SngJpBountyPayoutInfoVo.PricePoolEntry[] pricePool = null;
        // When the message has no prize list, the price pool stays null rather than empty.
        if (payoutInfo.getPrizesInfo() != null) {
            List<SNGJPPrizeInfo> prizesInfo = payoutInfo.getPrizesInfo();
            pricePool = new SngJpBountyPayoutInfoVo.PricePoolEntry[prizesInfo.size()];
            int index = 0;
            for (SNGJPPrizeInfo prizeInfo : prizesInfo) {
                // Each prize keeps the server's order, its rank and amount, and its own payout
                // type mapped to the client enum.
                MtctPayOutType prizeType = PGPokerData.fromServer(prizeInfo.getPrizeType(), MtctPayOutType.class);
                pricePool[index] = new SngJpBountyPayoutInfoVo.PricePoolEntry(prizeInfo.getRank(), prizeInfo.getPrizeAmount(), prizeType);
                index++;
            }
        }

        SngJpBountyPayoutInfoVo.BountyInfo bountyInfo = null;
        // The bounty is built only when the message includes bounty info, and otherwise it is
        // passed as null.
        if (payoutInfo.getSngJPBountyInfo() != null) {
            bountyInfo = new SngJpBountyPayoutInfoVo.BountyInfo(payoutInfo.getSngJPBountyInfo().getBountyPlayerScrName(), payoutInfo.getSngJPBountyInfo().getBountyAmount());
        }

        // The overall payout type is mapped separately from the per-prize types above.
        MtctPayOutType payOutType = PGPokerData.fromServer(payoutInfo.getPayoutType(), MtctPayOutType.class);
        return new SngJpBountyPayoutInfoVo(payoutInfo.getTotalPrize(), pricePool, bountyInfo, payOutType, currencyCode);
    }
}
