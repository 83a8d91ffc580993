package com.zenrino.dynaimages.felts.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * The table felts JSON served at the config's dynamic_table_felt_url, kept in AppSettings:
 * {"felts": [{"mode": "CASH_GAME", "tabId": 12, "felt": "http://.../f.png", "background": "http://.../b.png"}]}.
 * An entry without tabId serves every tab of its mode.
 */
public class DynamicTableFeltSettingsVo {

    /** The felt and background image URLs of one mode (and tab). */
    public static class Entry {
        TableFeltGameMode mode;
        Integer tabId;
        String felt;
        String background;
    }

    List<Entry> felts;

    /** The felt image URL for mode and tabId, or null. */
    public String feltUrl(TableFeltGameMode mode, Integer tabId) {
        Entry entry = find(mode, tabId);
        return entry != null ? entry.felt : null;
    }

    /** The background image URL for mode and tabId, or null. */
    public String backgroundUrl(TableFeltGameMode mode, Integer tabId) {
        Entry entry = find(mode, tabId);
        return entry != null ? entry.background : null;
    }

    /** Every image URL of the config. */
    public List<String> imageUrls() {
        List<String> urls = new ArrayList<String>();
        if (felts != null) {
            for (Entry entry : felts) {
                if (entry.felt != null && !entry.felt.isEmpty()) urls.add(entry.felt);
                if (entry.background != null && !entry.background.isEmpty()) urls.add(entry.background);
            }
        }
        return urls;
    }

    // The entry for the exact tab wins over the mode's entry without a tab.
    private Entry find(TableFeltGameMode mode, Integer tabId) {
        Entry modeEntry = null;
        if (felts != null) {
            for (Entry entry : felts) {
                if (entry.mode != mode) continue;
                if (entry.tabId == null) {
                    if (modeEntry == null) modeEntry = entry;
                } else if (entry.tabId.equals(tabId)) {
                    return entry;
                }
            }
        }
        return modeEntry;
    }
}
