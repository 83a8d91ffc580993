/*
 * A mutable data message that carries the settings of one jackpot SNG game: its id, name, buy-in
 * and fee, seat and registration limits, buy-in multipliers, accepted tickets, prize figures and
 * display text. Values come in through one of the two all-field constructors or through the
 * setters, and go out through the getters and toString. No method reads one field to derive
 * another, so the caller keeps related fields consistent, such as the fee flag with the fee
 * percent or the minimum multiplier with the maximum. The message type is identified by the fixed
 * name that _getMessageName returns.
 */
package messages;

import common.Message;
import common.StringEx;

import java.util.List;

/**
 * Represents any one particular card instance of a single Tournment Jackpot SNG game.
 */
public class SNGJPCard extends Message {

	/**
	 * The identifier returned by _getMessageName and printed first by toString after "|MN-", so
	 * both always report the same name.
	 */
	private static final String MESSAGE_NAME = "SNGJPCard";

	/** Unique ID of the single Tournment Jackpot SNG game. */
	private int sngJPId;

	/** Name of the single Tournment Jackpot SNG game. */
	private StringEx name;

	/** The Buy-In amount of the SNG Tournment Jackpot. */
	private int buyIn;

	/** The Tournment fee amount that the client has to pay. */
	private int tourneyFee;

	/** Flag indicating whether tournment fee is percent or fixed amount. */
	private boolean isTrnyFeeTypePercent;

	/**
	 * The %age of Tournment fee if the isTrnyFeeTypePercent is set to true.
	 */
	private short trnyFeePercent;

	/** The currency allowed for the SNG Tournment Jackpot. */
	private String gameCurrency;

	/** The type of single Tournment Jackpot SNG game. */
	private byte sngJPType;

	/** The game type. */
	private int gameType;

	/** Limit type. */
	private int limitType;

	/** Maximum number of seats. */
	private int maxSeats;

	/** Maximum number of registrations. */
	private byte maxRegistrations;

	/** GamePlay type. */
	private byte gamePlayType;

	/** The minimum buyin multiplier. */
	private int minMultiplier;

	/** The maximum buyin multiplier. */
	private int maxMultiplier;

	/** The default chips that the client will get. */
	private long defaultChips;

	/** Buyin Type. */
	private byte buyInType;

	/** Peer Id of the server. */
	private int serverPeerId;

	/** Tournment tickets accepted for this SNG Tournment Jackpot. */
	private List tournmentTicketList;

	/** Whether player need to enter password to join. */
	private boolean isPasswordProtected;

	/** The maximum prize that can be won by the user. */
	private long winUptoAmount;

	/** The tournament's heading. */
	private String promotionalTitle;

	/** The tournament's sub title. */
	private String promotionalSubTitle;

	/** The Payout Type of the Tournament. */
	private byte payOutType;

	/**
	 * Total value of the prize pool for the tournament.
	 */
	private long totalPrizeValue;

	/** Id of the Jackpot Template used for this Tournament. */
	private int jackpotTemplateId;

	/**
	 * Summary of this Tournament Jackpot.
	 */
	private StringEx summary;

	/**
	 * URL for more info on a particular tournament.
	 */
	private String moreInfoUrl;

	/** The duration for which each level of blinds is active. */
	private int blindDuration;

	/** Sub liquidity type of the tournament. */
	private int subLiquidityType;

	/** Id of the image of the tournament. */
	private String imageId;

	/**
	 * Whether image id is customized or default.
	 */
	private boolean customisedImage;

	/** Default constructor */
	public SNGJPCard() {
		// Every field keeps its Java default: zero for numbers, false for flags and null for
		// references such as name, tournmentTicketList and summary. toString prints those null
		// references as "null".
		super();
	}

	/**
	 * Passes msgNumber to the superclass and stores every other argument exactly as given, with no
	 * range checks. The parameters after buyInType run tournmentTicketList, isPasswordProtected,
	 * serverPeerId, which is not the order the fields are declared in, so callers must follow the
	 * parameter order. Neighbouring int or byte arguments can be swapped without a compile error.
	 */
	public SNGJPCard(int msgNumber, int sngJPId, StringEx name, int buyIn,
			int tourneyFee, boolean isTrnyFeeTypePercent, short trnyFeePercent,
			String gameCurrency, byte sngJPType, int gameType, int limitType,
			int maxSeats, byte maxRegistrations, byte gamePlayType,
			int minMultiplier, int maxMultiplier, long defaultChips, byte buyInType,
			List tournmentTicketList, boolean isPasswordProtected, int serverPeerId,
			long winUptoAmount, String promotionalTitle,
			String promotionalSubTitle, byte payOutType, long totalPrizeValue,
			int jackpotTemplateId, StringEx summary, String moreInfoUrl,
			int blindDuration, int subLiquidityType, String imageId, boolean customisedImage) {
		// A superclass constructor call must come first; it sets the inherited msgNumber that
		// toString prints after "|mN-".
		super(msgNumber);
		this.sngJPId = sngJPId;
		this.name = name;
		this.buyIn = buyIn;
		// The fixed fee, the percent flag and the percent are stored independently, and nothing in
		// this class checks that trnyFeePercent is meaningful only when the flag is true.
		this.tourneyFee = tourneyFee;
		this.isTrnyFeeTypePercent = isTrnyFeeTypePercent;
		this.trnyFeePercent = trnyFeePercent;
		this.gameCurrency = gameCurrency;
		this.sngJPType = sngJPType;
		this.gameType = gameType;
		this.limitType = limitType;
		this.maxSeats = maxSeats;
		this.maxRegistrations = maxRegistrations;
		this.gamePlayType = gamePlayType;
		this.minMultiplier = minMultiplier;
		this.maxMultiplier = maxMultiplier;
		this.defaultChips = defaultChips;
		this.buyInType = buyInType;
		// The list reference itself is kept, so later changes the caller makes to that list show
		// up in this message and in its toString output.
		this.tournmentTicketList = tournmentTicketList;
		this.isPasswordProtected = isPasswordProtected;
		this.serverPeerId = serverPeerId;
		this.winUptoAmount = winUptoAmount;
		this.promotionalTitle = promotionalTitle;
		this.promotionalSubTitle = promotionalSubTitle;
		this.payOutType = payOutType;
		this.totalPrizeValue = totalPrizeValue;
		this.jackpotTemplateId = jackpotTemplateId;
		this.summary = summary;
		this.moreInfoUrl = moreInfoUrl;
		this.blindDuration = blindDuration;
		this.subLiquidityType = subLiquidityType;
		this.imageId = imageId;
		this.customisedImage = customisedImage;
	}

	/**
	 * Takes the same arguments as the other full constructor, minus msgNumber. The superclass
	 * no-argument constructor runs implicitly before these assignments, so the message number is
	 * whatever that constructor leaves.
	 */
	public SNGJPCard(int sngJPId, StringEx name, int buyIn, int tourneyFee,
			boolean isTrnyFeeTypePercent, short trnyFeePercent, String gameCurrency,
			byte sngJPType, int gameType, int limitType, int maxSeats,
			byte maxRegistrations, byte gamePlayType, int minMultiplier,
			int maxMultiplier, long defaultChips, byte buyInType,
			List tournmentTicketList, boolean isPasswordProtected, int serverPeerId,
			long winUptoAmount, String promotionalTitle,
			String promotionalSubTitle, byte payOutType, long totalPrizeValue,
			int jackpotTemplateId, StringEx summary, String moreInfoUrl,
			int blindDuration, int subLiquidityType, String imageId, boolean customisedImage) {
		this.sngJPId = sngJPId;
		this.name = name;
		this.buyIn = buyIn;
		this.tourneyFee = tourneyFee;
		this.isTrnyFeeTypePercent = isTrnyFeeTypePercent;
		this.trnyFeePercent = trnyFeePercent;
		this.gameCurrency = gameCurrency;
		this.sngJPType = sngJPType;
		this.gameType = gameType;
		this.limitType = limitType;
		this.maxSeats = maxSeats;
		this.maxRegistrations = maxRegistrations;
		this.gamePlayType = gamePlayType;
		this.minMultiplier = minMultiplier;
		this.maxMultiplier = maxMultiplier;
		this.defaultChips = defaultChips;
		this.buyInType = buyInType;
		this.tournmentTicketList = tournmentTicketList;
		this.isPasswordProtected = isPasswordProtected;
		this.serverPeerId = serverPeerId;
		this.winUptoAmount = winUptoAmount;
		this.promotionalTitle = promotionalTitle;
		this.promotionalSubTitle = promotionalSubTitle;
		this.payOutType = payOutType;
		this.totalPrizeValue = totalPrizeValue;
		this.jackpotTemplateId = jackpotTemplateId;
		this.summary = summary;
		this.moreInfoUrl = moreInfoUrl;
		this.blindDuration = blindDuration;
		this.subLiquidityType = subLiquidityType;
		this.imageId = imageId;
		this.customisedImage = customisedImage;
	}

	/** Returns message name */
	public final String _getMessageName() {
		// Being final, this method cannot be overridden by a subclass, so the reported name stays
		// fixed.
		return MESSAGE_NAME;
	}

	public int getBlindDuration() {
		return blindDuration;
	}

	public int getBuyIn() {
		return buyIn;
	}

	public byte getBuyInType() {
		return buyInType;
	}

	public boolean getCustomisedImage() {
		return customisedImage;
	}

	public long getDefaultChips() {
		return defaultChips;
	}

	public String getGameCurrency() {
		return gameCurrency;
	}

	public byte getGamePlayType() {
		return gamePlayType;
	}

	public int getGameType() {
		return gameType;
	}

	public String getImageId() {
		return imageId;
	}

	public boolean getIsPasswordProtected() {
		return isPasswordProtected;
	}

	public boolean getIsTrnyFeeTypePercent() {
		return isTrnyFeeTypePercent;
	}

	public int getJackpotTemplateId() {
		return jackpotTemplateId;
	}

	public int getLimitType() {
		return limitType;
	}

	public int getMaxMultiplier() {
		return maxMultiplier;
	}

	public byte getMaxRegistrations() {
		return maxRegistrations;
	}

	public int getMaxSeats() {
		return maxSeats;
	}

	public int getMinMultiplier() {
		return minMultiplier;
	}

	public String getMoreInfoUrl() {
		return moreInfoUrl;
	}

	public StringEx getName() {
		return name;
	}

	public byte getPayOutType() {
		return payOutType;
	}

	public String getPromotionalSubTitle() {
		return promotionalSubTitle;
	}

	public String getPromotionalTitle() {
		return promotionalTitle;
	}

	public int getServerPeerId() {
		return serverPeerId;
	}

	public int getSngJPId() {
		return sngJPId;
	}

	public byte getSngJPType() {
		return sngJPType;
	}

	public int getSubLiquidityType() {
		return subLiquidityType;
	}

	public StringEx getSummary() {
		return summary;
	}

	public long getTotalPrizeValue() {
		return totalPrizeValue;
	}

	public int getTourneyFee() {
		return tourneyFee;
	}

	/**
	 * Returns the stored raw List itself rather than a copy, so a caller that modifies it changes
	 * this message; the element type is not checked here.
	 */
	public List getTournmentTicketList() {
		return tournmentTicketList;
	}

	public short getTrnyFeePercent() {
		return trnyFeePercent;
	}

	public long getWinUptoAmount() {
		return winUptoAmount;
	}

	public void setBlindDuration(int blindDuration) {
		this.blindDuration = blindDuration;
	}

	/**
	 * Only the stored value changes; the fee and the prize fields are not recalculated.
	 */
	public void setBuyIn(int buyIn) {
		this.buyIn = buyIn;
	}

	public void setBuyInType(byte buyInType) {
		this.buyInType = buyInType;
	}

	public void setCustomisedImage(boolean customisedImage) {
		this.customisedImage = customisedImage;
	}

	public void setDefaultChips(long defaultChips) {
		this.defaultChips = defaultChips;
	}

	public void setGameCurrency(String gameCurrency) {
		this.gameCurrency = gameCurrency;
	}

	public void setGamePlayType(byte gamePlayType) {
		this.gamePlayType = gamePlayType;
	}

	public void setGameType(int gameType) {
		this.gameType = gameType;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public void setIsPasswordProtected(boolean isPasswordProtected) {
		this.isPasswordProtected = isPasswordProtected;
	}

	public void setIsTrnyFeeTypePercent(boolean isTrnyFeeTypePercent) {
		this.isTrnyFeeTypePercent = isTrnyFeeTypePercent;
	}

	public void setJackpotTemplateId(int jackpotTemplateId) {
		this.jackpotTemplateId = jackpotTemplateId;
	}

	public void setLimitType(int limitType) {
		this.limitType = limitType;
	}

	public void setMaxMultiplier(int maxMultiplier) {
		this.maxMultiplier = maxMultiplier;
	}

	/**
	 * The field is a byte, so it holds only -128 to 127, while maxSeats is an int with a far wider
	 * range.
	 */
	public void setMaxRegistrations(byte maxRegistrations) {
		this.maxRegistrations = maxRegistrations;
	}

	public void setMaxSeats(int maxSeats) {
		this.maxSeats = maxSeats;
	}

	public void setMinMultiplier(int minMultiplier) {
		this.minMultiplier = minMultiplier;
	}

	public void setMoreInfoUrl(String moreInfoUrl) {
		this.moreInfoUrl = moreInfoUrl;
	}

	public void setName(StringEx name) {
		this.name = name;
	}

	public void setPayOutType(byte payOutType) {
		this.payOutType = payOutType;
	}

	public void setPromotionalSubTitle(String promotionalSubTitle) {
		this.promotionalSubTitle = promotionalSubTitle;
	}

	public void setPromotionalTitle(String promotionalTitle) {
		this.promotionalTitle = promotionalTitle;
	}

	public void setServerPeerId(int serverPeerId) {
		this.serverPeerId = serverPeerId;
	}

	public void setSngJPId(int sngJPId) {
		this.sngJPId = sngJPId;
	}

	public void setSngJPType(byte sngJPType) {
		this.sngJPType = sngJPType;
	}

	public void setSubLiquidityType(int subLiquidityType) {
		this.subLiquidityType = subLiquidityType;
	}

	public void setSummary(StringEx summary) {
		this.summary = summary;
	}

	public void setTotalPrizeValue(long totalPrizeValue) {
		this.totalPrizeValue = totalPrizeValue;
	}

	public void setTourneyFee(int tourneyFee) {
		this.tourneyFee = tourneyFee;
	}

	/**
	 * Replaces the reference with the given list, which may be null; in that case toString prints
	 * "|tTL-null".
	 */
	public void setTournmentTicketList(List tournmentTicketList) {
		this.tournmentTicketList = tournmentTicketList;
	}

	/**
	 * Only the stored percent changes; isTrnyFeeTypePercent is left as it was.
	 */
	public void setTrnyFeePercent(short trnyFeePercent) {
		this.trnyFeePercent = trnyFeePercent;
	}

	public void setWinUptoAmount(long winUptoAmount) {
		this.winUptoAmount = winUptoAmount;
	}

	/** Returns String representation */
	public String toString() {
		// Builds one pipe-delimited line of "|label-value" pairs in a fixed order, with numbers
		// and flags appended as text and objects through their own toString. For example, with
		// msgNumber 7 and sngJPId 12, the output begins "|MN-SNGJPCard|mN-7|sJPI-12|n-", followed
		// by the name. Code that reads these logs relies on this order, so new fields belong at
		// the end.
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME).append(
				"|mN-").append(msgNumber).append("|sJPI-").append(sngJPId)
				.append("|n-").append(name).append("|bI-").append(buyIn).append(
						"|tF-").append(tourneyFee).append("|iTFTP-").append(
						isTrnyFeeTypePercent).append("|tFP-").append(trnyFeePercent)
				.append("|gC-").append(gameCurrency).append("|sJPT-").append(
						sngJPType).append("|gT-").append(gameType).append("|lT-").append(
						limitType).append("|mS-").append(maxSeats).append("|mR-").append(
						maxRegistrations).append("|gPT-").append(gamePlayType).append(
						"|mM-").append(minMultiplier).append("|mM-").append(maxMultiplier)
				.append("|dC-").append(defaultChips).append("|bIT-").append(
						buyInType).append("|tTL-").append(tournmentTicketList).append(
						"|iPP-").append(isPasswordProtected).append("|sPI-").append(
						serverPeerId).append("|wUA-").append(winUptoAmount).append(
						"|pT-").append(promotionalTitle).append("|pST-").append(
						promotionalSubTitle).append("|pOT-").append(payOutType).append(
						"|tPV-").append(totalPrizeValue).append("|jTI-").append(
						jackpotTemplateId).append("|s-").append(summary).append("|mIU-")
				.append(moreInfoUrl).append("|bD-").append(blindDuration).append(
						"|sLT-").append(subLiquidityType).append("|iI-").append(imageId)
				.append("|cI-").append(customisedImage).toString();
	}

}
