package com.zenrino.customization;

import com.zenrino.customization.delegates.TableMoneyTransferDelegate;

/**
 * Brand customization of the tables.
 */
public interface TableCustomizationConfig {
	/** What the account button of a not-enough-money error does; null shows a plain OK error. */
	TableMoneyTransferDelegate getMoneyTransferDelegate();

	/** No customization: the money error has no account button. */
	TableCustomizationConfig EMPTY = new TableCustomizationConfig() {
		@Override
		public TableMoneyTransferDelegate getMoneyTransferDelegate() {
			return null;
		}
	};
}
