/*
 * Turns a StringEx (a template id plus parameter values) into display text. The id is resolved to
 * a template string through a StringExResolver. Percent tokens in the template are then replaced
 * with formatted parameters. The instance keeps the context, resolver, formatter and
 * missing-template policy so that callers can pass only the StringEx. The static overloads take
 * those settings per call instead. Every path runs through the id-based buildString and then the
 * token-expanding buildString.
 */
package com.zenrino.pgbackend.data;

import com.zenrino.context.AppContext;
import com.zenrino.context.state.data.StringExResolver;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.utils.NumberFormatter;

import common.StringEx;
import common.messages.CurrencyAmount;

import java.text.DateFormat;
import java.util.Date;
import java.util.Vector;

import messages.LSCurrencyAmount;

public class StringExUtils {

    private final AppContext appContext;
    private final StringExResolver resolver;
    private final NumberFormatter formatter;
	private final boolean returnNullIfMissing;
    
    /**
     * returnNullIfMissing chooses what an unresolvable template id yields: null when true, a
     * "No_StringEx_<id>" marker when false.
     */
    public StringExUtils(AppContext appContext, StringExResolver resolver, NumberFormatter formatter, boolean returnNullIfMissing)
    {
    	this.appContext = appContext;
    	this.resolver = resolver;
        this.formatter = formatter;
        this.returnNullIfMissing = returnNullIfMissing;
    }
	

    /**
     * Unlike the static overload that takes a context, this one has no null check, so stringEx
     * must not be null.
     */
    public String makeString(StringEx stringEx)
    { 
        return buildString(stringEx.getTemplateID(), stringEx.getParameterValues(), appContext, resolver, stringEx.getIsLPElement(), formatter, returnNullIfMissing);
    }	

    
    // Returns an empty string on null input.
    public static String makeString(StringEx stringEx, AppContext appContext, StringExResolver resolver, NumberFormatter formatter, boolean returnNullIfMissing)
    {
        if (stringEx == null)
        {
            return "";
        }	
        return buildString(stringEx.getTemplateID(), stringEx.getParameterValues(), appContext, resolver, stringEx.getIsLPElement(), formatter, returnNullIfMissing);
    }

    /**
     * Passes no AppContext and the EMPTY formatter, and a missing template gives the marker text,
     * not null.
     */
    public static String makeString(StringEx stringEx, StringExResolver resolver)
    {
        return buildString(stringEx.getTemplateID(), stringEx.getParameterValues(), null, resolver, stringEx.getIsLPElement(), NumberFormatter.EMPTY, false);
    }

    public static String makeString(StringEx stringEx, StringExResolver resolver, boolean returnNullIfMissing)
    {
        return buildString(stringEx.getTemplateID(), stringEx.getParameterValues(), null, resolver, stringEx.getIsLPElement(), NumberFormatter.EMPTY, returnNullIfMissing);
    }
    
    private static String buildString(int templateID, Vector<?> parameterValues, AppContext appContext, StringExResolver resolver, boolean isLPElement, NumberFormatter formatter, boolean returnNullIfMissing)
    {
        // templateID < 0 is a special case for errors, in which case parameterValues[0] is the 
        // actual response.
        if (templateID < 0 && parameterValues != null && parameterValues.size() == 1 && parameterValues.get(0) != null)
        {
            return parameterValues.get(0).toString();
        }

        String template = resolver.resolve(templateID, isLPElement);
        if (template == null) {
        	// With id 42 unresolved, this yields null or "No_StringEx_42", depending on the flag.
        	return returnNullIfMissing ? template : "No_StringEx_" + templateID;
        }

        // Without parameters the template is returned verbatim, so any "%1s" tokens in it stay
        // literal.
        if (parameterValues != null && parameterValues.size() != 0)
        {
    		return buildString(template, parameterValues, appContext, resolver, isLPElement, formatter);
        }
        
        return template;
    }

	/**
	 * Wraps the amount as parameter 1, so a "%1c" token in the template is formatted with the
	 * EMPTY formatter.
	 */
	public static String buildString(String template, AppContext appContext, StringExResolver resolver, long i_currencyAmount)
	{
		Vector<Long> v = new Vector<Long>();
		v.add(i_currencyAmount);
        return buildString(template, v, appContext, resolver, false, NumberFormatter.EMPTY);
	}
	
	/*
	 * Replaces tokens of the form %<index><type> (index is 1-based) with the matching parameter:
	 * 
	 * C, c: currency amount (Integer, Long, LSCurrencyAmount or CurrencyAmount)
	 * D: milliseconds since epoch, formatted as date and time
	 * F, f, L, l, N, S, s: the parameter's string value
	 * T, t, U, u: the resolved template for the given id
	 * n: the leading digits of the parameter's string value
	 * 
	 * Tokens that cannot be resolved are copied unchanged.
	 */
    private static String buildString(String template, Vector<?> paramValues, AppContext appContext, StringExResolver resolver, boolean isLPElement, NumberFormatter formatter)
    {
        // Characters other than '%' are copied straight through by the default branch. Each '%'
        // starts a token that is either replaced or copied back verbatim.
        StringBuilder sb = new StringBuilder(template.length());
        int i;
        int templateLength = template.length();
        for (i = 0; i < templateLength;)
        {
            char c = template.charAt(i++);
            switch (c)
            {
            case '%':
            {
                boolean askForParam = true; // if param fails to resolve,
                // copy the token as is
                char paramIndexType;
                int paramIndex = 0;
                // readLength counts every character consumed by the token, including the '%', so
                // that an unresolved token can be copied back whole.
                int readLength = 1;
                boolean finishedParam = false;
                boolean valid = false;
                // If '%' is the last character, no loop pass runs, the type stays '%', valid stays
                // false, and the lone '%' is copied.
                c = '%';
                // Reads decimal digits into paramIndex. The first non-digit is consumed as the
                // type. For "%12s" the index is 12, the type is 's' and readLength is 4. For "%%"
                // the type is '%' with no digits, so "%%" is copied unchanged.
                for (; i < templateLength;)
                {
                    c = template.charAt(i++);
                    readLength++;
                    if (c < '0' || c > '9')
                    {
                        finishedParam = true;
                        break;
                    }
                    valid = true;
                    paramIndex *= 10;
                    paramIndex += c - '0';
                }
                paramIndexType = c;
                // paramIndex valid
                if (paramIndex < 0 || paramIndex > paramValues.size())
                {
                    paramIndex = 0;
                }

                // A token also needs digits followed by a type character: "%3" at the end of the
                // template leaves finishedParam false and is copied.
                if (valid && finishedParam && paramIndex > 0)
                {
                   // Indices in the template are 1-based.
                   paramIndex -= 1; 
                   Object paramValue = paramValues.elementAt(paramIndex);
                    
                    // A type letter not listed below leaves askForParam true, so "%1x" is copied
                    // as-is.
                    switch (paramIndexType)
                    {
                    case 'S':
                    case 's':
                    {
                        String param = paramValue == null ? "" : paramValue.toString();
                        sb.append(param);
                        askForParam = false;
                        break;
                    }
                    case 'D':
                    {
                        // The parameter must be a Long. The date is formatted in the JVM default
                        // locale's date-time style.
                        Date date = new Date(((Long) paramValue).longValue());
                        String param = DateFormat.getDateTimeInstance().format(date);
                        sb.append(param);
                        askForParam = false;
                        break;
                    }
                    case 'L':
                    case 'l':
                    case 'F':
                    case 'f':
                    case 'N':
                    {
                        String param = paramValue == null ? "" : paramValue.toString();
                        sb.append(param);
                        askForParam = false;
                        break;
                    }
                    case 'T':
                    case 't':
                    {
                       // The parameter must be an Integer template id. It is resolved with no
                       // parameters, and a missing id produces the "No_StringEx_" marker rather
                       // than null.
                       int localParamIndex = ((Integer) paramValue).intValue();
                       String param = buildString(localParamIndex, null, appContext, resolver, isLPElement, formatter, false);
                       sb.append(param);
                       askForParam = false;
                       break;                        
                    }
                    case 'U':
                    case 'u':
                    {
                        int localParamIndex = ((Integer) paramValue).intValue();
                        String param = buildString(localParamIndex, null, appContext, resolver, isLPElement, formatter, false);
                        sb.append(param);
                        askForParam = false;
                        break;
                    }
                    case 'n': {
                       // Keeps only the leading digit run: "123abc" gives "123", and "-5" gives an
                       // empty string.
                       String number = paramValue.toString();
                       int j;
                       int numEnd = 0;
                       for (j = 0; j < number.length(); ++j) {
                          char numberPart = number.charAt(j);
                          if (numberPart < '0' || numberPart > '9') {
                             break;
                          }
                          ++numEnd;
                       }
                       number = number.substring(0, numEnd);
                       sb.append(number);
                       askForParam = false;
                       break;
                    }
                    case 'C':
                    case 'c':
                       {
                           NumberFormatter numberFormatter = null;
                         long currencyAmount = 0;
                            // Integer and Long amounts use the caller's formatter. Amounts with a currency
                            // code get a formatter for that code.
                            if (paramValue instanceof Integer || paramValue instanceof Long) {
                                currencyAmount = ((Number) paramValue).longValue();
                                numberFormatter = formatter;
                            } else if (paramValue instanceof LSCurrencyAmount) {
                                LSCurrencyAmount value = (LSCurrencyAmount) paramValue;
                               currencyAmount = value.getCurrencyAmount();
                                String code = value.getCurrencyCode();
                                numberFormatter = ToolBox.currencyFormatterForCode(appContext, code);
                           } else if (paramValue instanceof CurrencyAmount) {
                                CurrencyAmount value = (CurrencyAmount) paramValue;
                              currencyAmount = value.getAmount();
                                String code = value.getCurrencyCode();
                                numberFormatter = ToolBox.currencyFormatterForCode(appContext, code);
                             
                           }
                           // A null parameter or one of an unrecognised type leaves the formatter
                           // null. The token is then consumed and nothing is output in its place.
                           if (numberFormatter != null) {
                               String param = numberFormatter.format(currencyAmount); 
                               sb.append(param);
                           }
                           askForParam = false;
                           break;
                       }
                    }

                }
                if (askForParam)
                {
                    // Copies the readLength characters ending at the current position, i.e. the
                    // '%', the digits and the type character.
                    for (int j = i - readLength; j < i; j++)
                    {
                        sb.append(template.charAt(j));
                    }
                }
                break;
            }
            default:
                sb.append(c);
            }
        }
        return sb.toString();

    }
}
