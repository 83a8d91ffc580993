package messages;

import common.Message;

import java.util.List;

/**
 * Status fields for one player. bet and balance are long. pointCardStatus and forceSitOutReasonId
 * are byte, so they hold only -128 to 127. The default constructor leaves numbers at 0, booleans
 * false and objects null.
 */
public class PlayerStatus extends Message {

	private static final String MESSAGE_NAME = "PlayerStatus";
	/* Instance variables */

	/** Attribute playerId */
	private String playerId;
	/** Attribute seatingPosition */
	private int seatingPosition;
	/** Attribute country */
	private String country;
	/** Attribute imageURL */
	private String imageURL;
	/** Attribute bet */
	private long bet;
	/** Attribute balance */
	private long balance;
	/** Attribute state */
	private int state;
	/** Attribute cards */
	private List cards;
	/** Attribute sex */
	private String sex;
	/** Attribute city */
	private String city;
	/** Attribute betVector */
	private List betVector;
	/** Attribute isSeatedPlayer */
	private boolean isSeatedPlayer;
	/** Attribute chatIndicator */
	private boolean chatIndicator;
	/** Attribute isCustomAvatar */
	private boolean isCustomAvatar;
	/** Attribute avatarImage */
	private String avatarImage;
	/** Attribute pointCardStatus */
	private byte pointCardStatus;
	/** Attribute brandId */
	private String brandId;
	/** Attribute avatarImageName */
	private String avatarImageName;
	/** Attribute avatarImagePath */
	private String avatarImagePath;
	/** Attribute forceSitOutReasonId */
	private byte forceSitOutReasonId;
	/** Attribute PlayerAccountId */
	private int PlayerAccountId;
	/** Attribute playerFullName */
	private String playerFullName;
	/** Attribute playerRealName */
	private String playerRealName;

	/** Default constructor */
	public PlayerStatus() {

	}

	/** All Attribute Constructor */
	public PlayerStatus(int msgNum_,

	final String playerId_, final int seatingPosition_, final String country_, final String imageURL_, final long bet_,
			final long balance_, final int state_, final List cards_, final String sex_, final String city_,
			final List betVector_, final boolean isSeatedPlayer_, final boolean chatIndicator_,
			final boolean isCustomAvatar_, final String avatarImage_, final byte pointCardStatus_,
			final String brandID_, final String avatarImageName_, final String avatarImagePath_,
			final byte forceSitOutReasonId_, final int PlayerAccountId_, final String playerFullName_,
			final String playerRealName_) {
		// Sets the msgNumber that toString prints as "|mN-".
		super(msgNum_);

		playerId = playerId_;
		seatingPosition = seatingPosition_;
		country = country_;
		imageURL = imageURL_;
		bet = bet_;
		balance = balance_;
		state = state_;
		// cards and betVector are raw Lists kept by reference. Changing the caller's list later
		// changes this message.
		cards = cards_;
		sex = sex_;
		city = city_;
		betVector = betVector_;
		isSeatedPlayer = isSeatedPlayer_;
		chatIndicator = chatIndicator_;
		isCustomAvatar = isCustomAvatar_;
		avatarImage = avatarImage_;
		pointCardStatus = pointCardStatus_;
		// The parameter is spelled brandID_ but fills brandId.
		brandId = brandID_;
		avatarImageName = avatarImageName_;
		avatarImagePath = avatarImagePath_;
		forceSitOutReasonId = forceSitOutReasonId_;
		// The field keeps its capital P. Its accessors are getPlayerAccountId and
		// setPlayerAccountId, and toString prints it under "|PAI-".
		PlayerAccountId = PlayerAccountId_;
		playerFullName = playerFullName_;
		playerRealName = playerRealName_;
	}

	/** All Attribute Constructor */
	public PlayerStatus(

	final String playerId_, final int seatingPosition_, final String country_, final String imageURL_, final long bet_,
			final long balance_, final int state_, final List cards_, final String sex_, final String city_,
			final List betVector_, final boolean isSeatedPlayer_, final boolean chatIndicator_,
			final boolean isCustomAvatar_, final String avatarImage_, final byte pointCardStatus_,
			final String brandID_, final String avatarImageName_, final String avatarImagePath_,
			final byte forceSitOutReasonId_, final int PlayerAccountId_, final String playerFullName_,
			final String playerRealName_) {
		// This constructor does not call super(msgNum_), so msgNumber is left as Message's
		// no-argument constructor sets it.
		playerId = playerId_;
		seatingPosition = seatingPosition_;
		country = country_;
		imageURL = imageURL_;
		bet = bet_;
		balance = balance_;
		state = state_;
		cards = cards_;
		sex = sex_;
		city = city_;
		betVector = betVector_;
		isSeatedPlayer = isSeatedPlayer_;
		chatIndicator = chatIndicator_;
		isCustomAvatar = isCustomAvatar_;
		avatarImage = avatarImage_;
		pointCardStatus = pointCardStatus_;
		brandId = brandID_;
		avatarImageName = avatarImageName_;
		avatarImagePath = avatarImagePath_;
		forceSitOutReasonId = forceSitOutReasonId_;
		PlayerAccountId = PlayerAccountId_;
		playerFullName = playerFullName_;
		playerRealName = playerRealName_;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/** Getter for avatarImage */
	public String getAvatarImage() {
		return avatarImage;
	}

	/** Getter for avatarImageName */
	public String getAvatarImageName() {
		return avatarImageName;
	}

	/** Getter for avatarImagePath */
	public String getAvatarImagePath() {
		return avatarImagePath;
	}

	/** Getter for balance */
	public long getBalance() {
		return balance;
	}

	/** Getter for bet */
	public long getBet() {
		return bet;
	}

	/** Getter for betVector */
	public List getBetVector() {
		return betVector;
	}

	/** Getter for brandId */
	public String getBrandId() {
		return brandId;
	}

	/** Getter for cards */
	public List getCards() {
		// Returns the stored list itself, not a copy.
		return cards;
	}

	/** Getter for chatIndicator */
	public boolean getChatIndicator() {
		return chatIndicator;
	}

	/** Getter for city */
	public String getCity() {
		return city;
	}

	/** Getter for country */
	public String getCountry() {
		return country;
	}

	/** Getter for forceSitOutReasonId */
	public byte getForceSitOutReasonId() {
		return forceSitOutReasonId;
	}

	/** Getter for imageURL */
	public String getImageURL() {
		return imageURL;
	}

	/** Getter for isCustomAvatar */
	public boolean getIsCustomAvatar() {
		return isCustomAvatar;
	}

	/** Getter for isSeatedPlayer */
	public boolean getIsSeatedPlayer() {
		return isSeatedPlayer;
	}

	/** Getter for PlayerAccountId */
	public int getPlayerAccountId() {
		return PlayerAccountId;
	}

	/** Getter for playerFullName */
	public String getPlayerFullName() {
		return playerFullName;
	}

	/** Getter for playerId */
	public String getPlayerId() {
		return playerId;
	}

	/** Getter for playerRealName */
	public String getPlayerRealName() {
		return playerRealName;
	}

	/** Getter for pointCardStatus */
	public byte getPointCardStatus() {
		return pointCardStatus;
	}

	/** Getter for seatingPosition */
	public int getSeatingPosition() {
		return seatingPosition;
	}

	/** Getter for sex */
	public String getSex() {
		return sex;
	}

	/** Getter for state */
	public int getState() {
		return state;
	}

	/** Setter for avatarImage */
	public void setAvatarImage(final String avatarImage_) {
		avatarImage = avatarImage_;
	}

	/** Setter for avatarImageName */
	public void setAvatarImageName(final String avatarImageName_) {
		avatarImageName = avatarImageName_;
	}

	/** Setter for avatarImagePath */
	public void setAvatarImagePath(final String avatarImagePath_) {
		avatarImagePath = avatarImagePath_;
	}

	/** Setter for balance */
	public void setBalance(final long balance_) {
		balance = balance_;
	}

	/** Setter for bet */
	public void setBet(final long bet_) {
		bet = bet_;
	}

	/** Setter for betVector */
	public void setBetVector(final List betVector_) {
		betVector = betVector_;
	}

	/** Setter for brandId */
	public void setBrandId(final String brandId_) {
		brandId = brandId_;
	}

	/** Setter for cards */
	public void setCards(final List cards_) {
		cards = cards_;
	}

	/** Setter for chatIndicator */
	public void setChatIndicator(final boolean chatIndicator_) {
		chatIndicator = chatIndicator_;
	}

	/** Setter for city */
	public void setCity(final String city_) {
		city = city_;
	}

	/** Setter for country */
	public void setCountry(final String country_) {
		country = country_;
	}

	/** Setter for forceSitOutReasonId */
	public void setForceSitOutReasonId(final byte forceSitOutReasonId_) {
		forceSitOutReasonId = forceSitOutReasonId_;
	}

	/** Setter for imageURL */
	public void setImageURL(final String imageURL_) {
		imageURL = imageURL_;
	}

	/** Setter for isCustomAvatar */
	public void setIsCustomAvatar(final boolean isCustomAvatar_) {
		isCustomAvatar = isCustomAvatar_;
	}

	/** Setter for isSeatedPlayer */
	public void setIsSeatedPlayer(final boolean isSeatedPlayer_) {
		isSeatedPlayer = isSeatedPlayer_;
	}

	/** Setter for PlayerAccountId */
	public void setPlayerAccountId(final int PlayerAccountId_) {
		PlayerAccountId = PlayerAccountId_;
	}

	/** Setter for playerFullName */
	public void setPlayerFullName(final String playerFullName_) {
		playerFullName = playerFullName_;
	}

	/** Setter for playerId */
	public void setPlayerId(final String playerId_) {
		playerId = playerId_;
	}

	/** Setter for playerRealName */
	public void setPlayerRealName(final String playerRealName_) {
		playerRealName = playerRealName_;
	}

	/** Setter for pointCardStatus */
	public void setPointCardStatus(final byte pointCardStatus_) {
		pointCardStatus = pointCardStatus_;
	}

	/** Setter for seatingPosition */
	public void setSeatingPosition(final int seatingPosition_) {
		seatingPosition = seatingPosition_;
	}

	/** Setter for sex */
	public void setSex(final String sex_) {
		sex = sex_;
	}

	/** Setter for state */
	public void setState(final int state_) {
		state = state_;
	}

	/** @see java.lang.Object#toString() */
	public String toString() {
		// The keys are not unique. "|b-" stands for both bet and balance, "|s-" for state and sex,
		// and "|c-" for country, cards and city. These entries are told apart only by their
		// position, so keep this order.
		final StringBuffer sb = new StringBuffer();

		sb.append("|MN-").append(MESSAGE_NAME);

		sb.append("|mN-").append(msgNumber);
		sb.append("|pI-").append(playerId);
		sb.append("|sP-").append(seatingPosition);
		sb.append("|c-").append(country);
		sb.append("|iURL-").append(imageURL);
		sb.append("|b-").append(bet);
		sb.append("|b-").append(balance);
		sb.append("|s-").append(state);
		sb.append("|c-").append(cards);
		sb.append("|s-").append(sex);
		sb.append("|c-").append(city);
		sb.append("|bV-").append(betVector);
		sb.append("|iSP-").append(isSeatedPlayer);
		sb.append("|cI-").append(chatIndicator);
		sb.append("|iCA-").append(isCustomAvatar);
		sb.append("|aI-").append(avatarImage);
		// There is no byte overload of append, so the byte widens to int and prints as signed
		// decimal. A stored -56 prints "-56".
		sb.append("|pCS-").append(pointCardStatus);
		sb.append("|bI-").append(brandId);
		sb.append("|aIN-").append(avatarImageName);
		sb.append("|aIP-").append(avatarImagePath);
		sb.append("|fSORI-").append(forceSitOutReasonId);
		sb.append("|PAI-").append(PlayerAccountId);
		sb.append("|pFN-").append(playerFullName);
		sb.append("|pRN-").append(playerRealName);

		return sb.toString();
	}

}
