/*
 * Carries one lobby's filter state: the active filter keys, the sort key and its direction, and a
 * filters version string. The constructor fixes all four, since there are no setters.
 */
package com.zenrino.context.settings.vo.user;

public class BaseLobbyFilterSettings
{
    private String[] activeFilterKeys;
    private String sortByKey;
    private boolean sortingAscending;
    private String filtersVersion;

    public String getFiltersVersion()
    {
        return filtersVersion;
    }

    public String[] getActiveFilterKeys()
    {
        return activeFilterKeys;
    }

    public String getSortByKey()
    {
        return sortByKey;
    }

    public boolean isSortingAscending()
    {
        return sortingAscending;
    }

    public BaseLobbyFilterSettings(String[] activeFilterKeys, String sortByKey, boolean sortingAscending, String filtersVersion)
    {
        // The array is stored as passed rather than copied, so later changes the caller makes to
        // it show through getActiveFilterKeys.
        this.activeFilterKeys = activeFilterKeys;
        this.sortByKey = sortByKey;
        this.sortingAscending = sortingAscending;
        this.filtersVersion = filtersVersion;
    }

}
