/*
 * Converts and formats amounts between a balance currency and a game currency. It pairs a
 * NumberFormatter for each currency with a CurrencyRate that does the arithmetic. The converter
 * counts as multi-currency only when the two formatters report different currency symbols.
 */
package com.zenrino.utils;

public class CurrencyConverter {
	/**
	 * Uses one formatter for both sides and the identity rate, so conversions return their input
	 * unchanged.
	 */
	public final static CurrencyConverter EMPTY = new CurrencyConverter(NumberFormatter.EMPTY);

	final NumberFormatter balanceFormatter;
	final NumberFormatter gameFormatter;
	final CurrencyRate rateCalculator;
	final boolean multiCurrency;

	public CurrencyConverter(NumberFormatter balanceFormatter, NumberFormatter gameFormatter, long gameUnitInBalance, long balanceUnitInGame) {
		this.balanceFormatter = balanceFormatter;
		this.gameFormatter = gameFormatter;
		// The argument order matters: balanceUnitInGame becomes rateAtoB and gameUnitInBalance
		// becomes rateBtoA. As a result, balanceToGame scales by gameUnitInBalance and
		// gameToBalance scales by balanceUnitInGame, both over 1e9.
		this.rateCalculator = new CurrencyRate(balanceUnitInGame, gameUnitInBalance);
		multiCurrency = !this.balanceFormatter.getCurrencySymbol().equals(this.gameFormatter.getCurrencySymbol());
	}

	public CurrencyConverter(NumberFormatter balanceFormatter, NumberFormatter gameFormatter, CurrencyRate currencyRate) {
		this.balanceFormatter = balanceFormatter;
		this.gameFormatter = gameFormatter;
		// A null rate falls back to the identity rate instead of failing later in a conversion.
		this.rateCalculator = currencyRate == null ? CurrencyRate.EMPTY : currencyRate;
		multiCurrency = !this.balanceFormatter.getCurrencySymbol().equals(this.gameFormatter.getCurrencySymbol());
	}

	public CurrencyConverter(NumberFormatter balanceFormatter) {
		this.balanceFormatter = balanceFormatter;
		this.gameFormatter = balanceFormatter;
		this.rateCalculator = CurrencyRate.EMPTY;
		multiCurrency = false;
	}

	public NumberFormatter getBalanceFormatter() {
		return balanceFormatter;
	}

	public NumberFormatter getGameFormatter() {
		return gameFormatter;
	}

	/**
	 * For example, with gameUnitInBalance 2000000000 and balanceUnitInGame 500000000, the value
	 * 150 becomes 150 × 2e9 / 1e9 = 300.
	 */
	public long balanceToGame(long val) {
		return rateCalculator.toA(val);
	}

	/**
	 * When valAlreadyInGame is true, the value is formatted in game currency without conversion,
	 * despite the parameter name.
	 */
	public String balanceToGameStr(long valInBalance, boolean valAlreadyInGame) {
		if(valAlreadyInGame){
			return gameFormatter.format(valInBalance, false);
		} else {
			return gameFormatter.format(balanceToGame(valInBalance), false);
		}
	}

	public long gameToBalance(long valInGame) {
		return rateCalculator.toB(valInGame);
	}

	public String gameToBalanceStr(long valInGame) {
		return balanceFormatter.format(gameToBalance(valInGame));
	}

	public String balanceStr(long val) {
		return balanceFormatter.format(val);
	}

	public String gameStr(long val) {
		return gameFormatter.format(val);
	}

	public boolean isMultiCurrency() {
		return multiCurrency;
	}

	/**
	 * Builds a rate label such as "<100 balance units> = <their game equivalent>", each part
	 * formatted by its own formatter.
	 */
	public String makeShortTitle() {
		return balanceStr(100) + " = " + balanceToGameStr(100, false);
	}

}
