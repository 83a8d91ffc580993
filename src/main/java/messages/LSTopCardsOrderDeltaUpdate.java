/*
 * Carries an ordering list and an int lobby type as one delta-update message. The list is
 * raw-typed and is stored and returned by reference with no copy. Its element type is not checked
 * here, and changes made to the list after construction show up in this message.
 */
package messages;

import common.Message;

import java.util.List;

public class LSTopCardsOrderDeltaUpdate extends Message {
  private static final String MESSAGE_NAME = "LSTopCardsOrderDeltaUpdate";

  private List topCardsOrder;
  private int lobbyType;

  public LSTopCardsOrderDeltaUpdate() {
  }

  public LSTopCardsOrderDeltaUpdate(int msgNumber, List topCardsOrder, int lobbyType) {
    super(msgNumber);
    this.topCardsOrder = topCardsOrder;
    this.lobbyType = lobbyType;
  }

  public LSTopCardsOrderDeltaUpdate(List topCardsOrder, int lobbyType) {
    this.topCardsOrder = topCardsOrder;
    this.lobbyType = lobbyType;
  }

  public final String _getMessageName() {
    return MESSAGE_NAME;
  }

  public int getLobbyType() {
    return lobbyType;
  }

  public List getTopCardsOrder() {
    return topCardsOrder;
  }

  public void setLobbyType(int lobbyType) {
    this.lobbyType = lobbyType;
  }

  public void setTopCardsOrder(List topCardsOrder) {
    this.topCardsOrder = topCardsOrder;
  }

  public String toString() {
    // The list appears through its own toString, for example [3, 1, 2], and prints as null when
    // unset.
    return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(
            msgNumber).append("|tCO-").append(topCardsOrder).append("|lT-").append(
            lobbyType).toString();
  }
}
