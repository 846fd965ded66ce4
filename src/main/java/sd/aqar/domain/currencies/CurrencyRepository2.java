/*
 * Stores price currencies through a CurrencyRepository: the caller wraps the list in Params, and
 * execute hands it unchanged to addAll and returns that Observable without adding any step.
 */
package sd.aqar.domain.currencies;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.PriceCurrency;

public class CurrencyRepository2 {

	private CurrencyRepository dataSource;

	public CurrencyRepository2(CurrencyRepository dataSource) {
		this.dataSource = dataSource;
	}

	public Observable<Void> execute(Params params) {
		return dataSource.addAll(params.getCurrencies());
	}


	public static class Params {
		private List<PriceCurrency> currencies;

		public Params(List<PriceCurrency> currencies) {
			this.currencies = currencies;
		}

		public List<PriceCurrency> getCurrencies() {
			return currencies;
		}
	}


}
