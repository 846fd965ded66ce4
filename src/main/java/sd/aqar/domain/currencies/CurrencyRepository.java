/*
 * Contract for looking up one price currency by id and storing a currency list.
 */
package sd.aqar.domain.currencies;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.PriceCurrency;

public interface CurrencyRepository {
	PriceCurrency getCurrency(Integer id);

	Observable<Void> addAll(List<PriceCurrency> currencies);

}
