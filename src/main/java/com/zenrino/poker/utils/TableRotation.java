package com.zenrino.poker.utils;

/**
 * Maps model seats to view placeholders 0..9. Table size must be 2..10: rows 0 and 1 are null and
 * no row exists past 10.
 */
public class TableRotation {

	private static final int[][] proxyLayoutMap = new int[][] {
			null, // 0 players
			null, // 1 players
			{0, 5}, // 2 players
			{2, 5, 8}, // 3 players
			{0, 2, 5, 8}, // 4 players
			{1, 3, 5, 7, 9}, // 5 players
			{0, 2, 3, 5, 7, 8}, // 6 players
			{1, 2, 3, 5, 7, 8, 9}, // 7 players
			{0, 1, 2, 3, 5, 7, 8, 9}, // 8 players
			{1, 2, 3, 4, 5, 6, 7, 8, 9},
			{0, 1, 2, 3, 4, 5, 6, 7, 8, 9}
	};

	private final int[] proxySeatMap;
	private final int[] reverseSeatMap;
	private final int playerPos;

	private TableRotation(int tableSize, int playerPos) {
		this.playerPos = playerPos;
		int centralPosition = tableSize / 2;
		// At the centre the static row itself is used, so proxySeatMap must never be written to.
		if (playerPos == centralPosition) {
			// no rotation required
			proxySeatMap = proxyLayoutMap[tableSize];
		} else {
			//rotate proxyLayoutMap so that player is always in centralPosition
			final int[] srcProxyLayoutMap = proxyLayoutMap[tableSize];
			proxySeatMap = new int[srcProxyLayoutMap.length];
			// Adding tableSize keeps the shift non-negative when the player is past the centre.
			// Size 6, player 1: shift 2, so seat 1 takes row[3], the central seat's unrotated
			// placeholder.
			int shifting = (centralPosition - playerPos + tableSize) % tableSize;
			for(int i = 0; i < tableSize; i++) {
				proxySeatMap[i] = srcProxyLayoutMap[(i + shifting) % tableSize];
			}
		}
		// -1 marks a placeholder with no seat.
		reverseSeatMap = new int[10];
		for(int i = 0; i < reverseSeatMap.length; i++)
			reverseSeatMap[i] = -1;
		for(int i=0; i<proxySeatMap.length; i++) {
			reverseSeatMap[proxySeatMap[i]] = i;
		}
	}
	
	/**
	 * Mini layout uses placeholders 0..tableSize-1, with seat startPlaceholder mapped to
	 * placeholder startPosition.
	 */
	private TableRotation(int tableSize, int startPlaceholder, int startPosition) {
		// Mini rotations carry playerPos -1; equals tells them apart by their seat maps.
		playerPos = -1;
		
		proxySeatMap = new int[tableSize];
		reverseSeatMap = new int[10];
		
		for(int i = 0; i < reverseSeatMap.length; i++)
			reverseSeatMap[i] = -1;
		
		for(int i = 0; i < tableSize; i++) {
			int pl = (startPlaceholder + i) % tableSize;
			int pos = (startPosition + i) % tableSize;
			proxySeatMap[pl] = pos;
			reverseSeatMap[pos] = pl;
		}
	}

	public static TableRotation RotationForPlayer(int tableSize, int clientPos) {
		if (clientPos < 0) {
			// for non active player do not rotate layout
			return Layout(tableSize);
		}
		return new TableRotation(tableSize, clientPos);
	}

	public static TableRotation Layout(int tableSize) {
        return new TableRotation(tableSize, tableSize / 2);
    }
    
	public static TableRotation RotationForPlayerMini(int tableSize, int clientPos) {
		if (clientPos < 0) {
			return LayoutMini(tableSize);
		}
		return new TableRotation(tableSize, clientPos, 0);
	}

	public static TableRotation LayoutMini(int tableSize) {
	       // Size 6 puts seat 0 at placeholder 4, seat 1 at 5, seat 2 at 0.
	       return new TableRotation(tableSize, 0, tableSize / 2 + 1);
	}
	
	/**
	 * @param modelSeat Seat parameter as it come from the model and/or game background
	 * @return placeholder associated with this seat
	 */
	public int getViewPlaceHolder(int modelSeat){
	    // Negative seats pass through unchanged.
	    if(modelSeat < 0)
        	return modelSeat;
	    return proxySeatMap[modelSeat];
	}
	
	/**
	 * @param viewPlaceHolder position in the view hierarchy
	 * @return seat in the terms of model and game background logic
	 */
	public int getSeatByPlaceholder(int viewPlaceHolder) {
	    return reverseSeatMap[viewPlaceHolder];
    }

	public int getPlayerPos() {
		return playerPos;
	}

	public int getTableSize() {
		return proxySeatMap.length;
	}

	/**
	 * This overloads rather than overrides Object.equals, so collections do not use it.
	 */
	public boolean equals(TableRotation rotation) {
		return getTableSize() == rotation.getTableSize() && getPlayerPos() == rotation.getPlayerPos()
				&& java.util.Arrays.equals(proxySeatMap, rotation.proxySeatMap);
	}
}
