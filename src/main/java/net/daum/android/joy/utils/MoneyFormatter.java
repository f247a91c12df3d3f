package net.daum.android.joy.utils;

import java.text.NumberFormat;
import java.util.Currency;

/**
 * Amounts in the currency's own symbol and number of decimals, e.g. "₩12,000" for ("KRW", 12000).
 */
public class MoneyFormatter {

    private MoneyFormatter() {
    }

    /**
     * A null currency gives the bare number, e.g. "12,000".
     */
    public static String format(String currencyCode, double amount) {
        if (currencyCode == null) {
            return NumberFormat.getNumberInstance().format(amount);
        }
        Currency currency = Currency.getInstance(currencyCode);
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(currency);
        format.setMinimumFractionDigits(currency.getDefaultFractionDigits());
        format.setMaximumFractionDigits(currency.getDefaultFractionDigits());
        return format.format(amount);
    }
}
