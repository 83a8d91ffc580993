/*
 * Bundles four raw lists for a player's tournament state: registered MTCTs, favourite MTCT ids,
 * alerts and unregistered MTCTs. Each list is stored by reference exactly as given. Nothing checks
 * element types, nulls or overlap between the lists. Callers fill the lists through a constructor
 * or setters. toString prints all four lists in one line.
 */
package messages;

import common.Message;

import java.util.List;

public class CurrentPlayerMTCTRegistrations extends Message {
    private static final String MESSAGE_NAME = "CurrentPlayerMTCTRegistrations";
    /**
     * Like the other three list fields, this one holds the caller's own list object. Changes the
     * caller makes to that list afterwards show up here.
     */
    private List registredMtcts;
    private List favouriteMtctIdList;
    private List alerts;
    private List unregisteredMtcts;


    

    public CurrentPlayerMTCTRegistrations() {
    }
    /**
     * Forwards msgNumber to Message and stores the four list references in the same order as the
     * parameters.
     */
    public CurrentPlayerMTCTRegistrations(int msgNumber, List registredMtcts, List favouriteMtctIdList, List alerts, List unregisteredMtcts) {
        super(msgNumber);
        this.registredMtcts = registredMtcts;
        this.favouriteMtctIdList = favouriteMtctIdList;
        this.alerts = alerts;
        this.unregisteredMtcts = unregisteredMtcts;
    }

    public CurrentPlayerMTCTRegistrations(List registredMtcts, List favouriteMtctIdList, List alerts, List unregisteredMtcts) {
        this.registredMtcts = registredMtcts;
        this.favouriteMtctIdList = favouriteMtctIdList;
        this.alerts = alerts;
        this.unregisteredMtcts = unregisteredMtcts;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public List getAlerts() {
        return alerts;
    }

    public List getFavouriteMtctIdList() {
        return favouriteMtctIdList;
    }

    public List getRegistredMtcts() {
        return registredMtcts;
    }

    public List getUnregisteredMtcts() {
        return unregisteredMtcts;
    }

    public void setAlerts(List alerts) {
        this.alerts = alerts;
    }

    public void setFavouriteMtctIdList(List favouriteMtctIdList) {
        this.favouriteMtctIdList = favouriteMtctIdList;
    }

    public void setRegistredMtcts(List registredMtcts) {
        this.registredMtcts = registredMtcts;
    }

    public void setUnregisteredMtcts(List unregisteredMtcts) {
        this.unregisteredMtcts = unregisteredMtcts;
    }

    /**
     * Each list prints through its own toString. For example, an ArrayList holding 10 and 11
     * prints as "|rM-[10, 11]", an empty ArrayList prints as "|fMIL-[]", and a null list prints as
     * "|a-null".
     */
    public String toString() {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-")
            .append(this.msgNumber).append("|rM-").append(registredMtcts).append("|fMIL-").append(favouriteMtctIdList)
            .append("|a-").append(alerts).append("|uM-").append(unregisteredMtcts).toString();
    }
}
