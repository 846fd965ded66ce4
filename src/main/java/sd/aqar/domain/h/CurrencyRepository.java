package sd.aqar.domain.h;

import java.util.List;

import rx.e_2;

import sd.aqar.domain.properties.models.PriceCurrency;

public interface CurrencyRepository {
	PriceCurrency getCurrency(Integer id);

	/**
	 * Receives the list from CurrencyRepository2 exactly as it was passed in.
	 */
	e_2<Void> addAll(List<PriceCurrency> currencies);

}
