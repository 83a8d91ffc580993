/*
 * Describes one player with fifteen fields: identity strings, seat, balance, location, avatar
 * details, an account number and two name variants. The message is a plain holder: the two long
 * constructors copy every argument straight into the fields, getters return them, and setters
 * replace one at a time without validation, so any field may be null or out of range. toString
 * writes all fifteen after the name and message number, in declaration order.
 */
package messages;

import common.Message;

public class AddPlayer extends Message {
    private static final String MESSAGE_NAME = "AddPlayer";
    /**
     * playerId is a String while playerAccountId below is an int; they are separate fields and
     * nothing here keeps them consistent.
     */
    private String playerId;
    /**
     * Seat index stored as sent; nothing here checks it against any table size.
     */
    private int seatingPosition;
    /**
     * A long, so balances above 2147483647 are held without overflow.
     */
    private long balance;
    private String country;
    private String imageUrl;
    private String sex;
    private String city;
    private boolean isSeatedPlayer;
    private boolean isCustomAvatar;
    private String brandId;
    private String avatarImageName;
    private String avatarImagePath;
    private int playerAccountId;
    /**
     * Two distinct name fields are carried, and neither is derived from playerId or from the
     * other.
     */
    private String playerFullName;
    private String playerRealName;

    /**
     * Leaves the String fields null, the numeric fields zero and both flags false until setters
     * fill them.
     */
    public AddPlayer(){
    }
    /**
     * Arguments are taken in the same order as the fields are declared and as toString prints
     * them, so order matters: swapping country and city, both Strings, still compiles.
     */
    public  AddPlayer(final String playerId,final int seatingPosition,final long balance,final String country,final String imageUrl,final String sex,final String city,final boolean isSeatedPlayer,final boolean isCustomAvatar,final String brandId,final String avatarImageName,final String avatarImagePath,final int playerAccountId,final String playerFullName,final String playerRealName){
        this.playerId = playerId;
        this.seatingPosition = seatingPosition;
        this.balance = balance;
        this.country = country;
        this.imageUrl = imageUrl;
        this.sex = sex;
        this.city = city;
        this.isSeatedPlayer = isSeatedPlayer;
        this.isCustomAvatar = isCustomAvatar;
        this.brandId = brandId;
        this.avatarImageName = avatarImageName;
        this.avatarImagePath = avatarImagePath;
        this.playerAccountId = playerAccountId;
        this.playerFullName = playerFullName;
        this.playerRealName = playerRealName;
    }
    /**
     * Identical to the constructor above except that msgNumber comes first and is handed to the
     * Message constructor.
     */
    public  AddPlayer(final int msgNumber, final String playerId,final int seatingPosition,final long balance,final String country,final String imageUrl,final String sex,final String city,final boolean isSeatedPlayer,final boolean isCustomAvatar,final String brandId,final String avatarImageName,final String avatarImagePath,final int playerAccountId,final String playerFullName,final String playerRealName){
        super(msgNumber);
        this.playerId = playerId;
        this.seatingPosition = seatingPosition;
        this.balance = balance;
        this.country = country;
        this.imageUrl = imageUrl;
        this.sex = sex;
        this.city = city;
        this.isSeatedPlayer = isSeatedPlayer;
        this.isCustomAvatar = isCustomAvatar;
        this.brandId = brandId;
        this.avatarImageName = avatarImageName;
        this.avatarImagePath = avatarImagePath;
        this.playerAccountId = playerAccountId;
        this.playerFullName = playerFullName;
        this.playerRealName = playerRealName;
    }

    /**
     * Final, so subclasses cannot change the name, which is the same text printed after |MN- in
     * toString.
     */
    public final String _getMessageName(){
        return MESSAGE_NAME;
    }

    public String getAvatarImageName(){
        return avatarImageName;
    }

    public String getAvatarImagePath(){
        return avatarImagePath;
    }

    public long getBalance(){
        return balance;
    }

    public String getBrandId(){
        return brandId;
    }

    public String getCity(){
        return city;
    }

    public String getCountry(){
        return country;
    }

    public String getImageUrl(){
        return imageUrl;
    }

    public boolean getIsCustomAvatar(){
        return isCustomAvatar;
    }

    public boolean getIsSeatedPlayer(){
        return isSeatedPlayer;
    }

    public int getPlayerAccountId(){
        return playerAccountId;
    }

    public String getPlayerFullName(){
        return playerFullName;
    }

    public String getPlayerId(){
        return playerId;
    }

    public String getPlayerRealName(){
        return playerRealName;
    }

    public int getSeatingPosition(){
        return seatingPosition;
    }

    public String getSex(){
        return sex;
    }

    public void setAvatarImageName(final String avatarImageName){
        this.avatarImageName = avatarImageName;
    }

    public void setAvatarImagePath(final String avatarImagePath){
        this.avatarImagePath = avatarImagePath;
    }

    /**
     * Replaces the balance outright; no arithmetic on the old value happens here.
     */
    public void setBalance(final long balance){
        this.balance = balance;
    }

    public void setBrandId(final String brandId){
        this.brandId = brandId;
    }

    public void setCity(final String city){
        this.city = city;
    }

    public void setCountry(final String country){
        this.country = country;
    }

    public void setImageUrl(final String imageUrl){
        this.imageUrl = imageUrl;
    }

    public void setIsCustomAvatar(final boolean isCustomAvatar){
        this.isCustomAvatar = isCustomAvatar;
    }

    public void setIsSeatedPlayer(final boolean isSeatedPlayer){
        this.isSeatedPlayer = isSeatedPlayer;
    }

    public void setPlayerAccountId(final int playerAccountId){
        this.playerAccountId = playerAccountId;
    }

    public void setPlayerFullName(final String playerFullName){
        this.playerFullName = playerFullName;
    }

    public void setPlayerId(final String playerId){
        this.playerId = playerId;
    }

    public void setPlayerRealName(final String playerRealName){
        this.playerRealName = playerRealName;
    }

    public void setSeatingPosition(final int seatingPosition){
        this.seatingPosition = seatingPosition;
    }

    public void setSex(final String sex){
        this.sex = sex;
    }

    /**
     * Country and city are both tagged |c-, so in the output they differ only by position: country
     * follows the |b- value and city follows the |s- value. A player p1 at seat 2 with 1500 chips
     * starts |MN-AddPlayer|mN-...|pI-p1|sP-2|b-1500.
     */
    public String toString(){
        StringBuffer stringToReturn=new StringBuffer().append("|MN-").append(MESSAGE_NAME);
        stringToReturn.append("|mN-").append(msgNumber);
        stringToReturn.append("|pI-").append(playerId);
        stringToReturn.append("|sP-").append(seatingPosition);
        stringToReturn.append("|b-").append(balance);
        stringToReturn.append("|c-").append(country);
        stringToReturn.append("|iU-").append(imageUrl);
        stringToReturn.append("|s-").append(sex);
        stringToReturn.append("|c-").append(city);
        stringToReturn.append("|iSP-").append(isSeatedPlayer);
        stringToReturn.append("|iCA-").append(isCustomAvatar);
        stringToReturn.append("|bI-").append(brandId);
        stringToReturn.append("|aIN-").append(avatarImageName);
        stringToReturn.append("|aIP-").append(avatarImagePath);
        stringToReturn.append("|pAI-").append(playerAccountId);
        stringToReturn.append("|pFN-").append(playerFullName);
        stringToReturn.append("|pRN-").append(playerRealName);
        return stringToReturn.toString();
    }
}
