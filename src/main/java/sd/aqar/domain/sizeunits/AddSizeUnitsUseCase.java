/*
 * Stores a batch of size units by unwrapping the list from SizeUnitsParams and passing it to
 * SizeUnitDataSource.addAll. It returns that Void Observable unchanged, so the caller learns only
 * of completion or error.
 */
package sd.aqar.domain.sizeunits;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.SizeUnit;

public class AddSizeUnitsUseCase {
    private SizeUnitDataSource repository;

    public AddSizeUnitsUseCase(SizeUnitDataSource repository) {
        this.repository = repository;
    }

    public Observable<Void> addSizeUnits(SizeUnitsParams params){
        return repository.addAll(params.getSizeUnits());
    }

    public static class SizeUnitsParams {
        private List<SizeUnit> sizeUnits;

        public SizeUnitsParams(List<SizeUnit> sizeUnits){
            this.sizeUnits = sizeUnits;
        }

        public List<SizeUnit> getSizeUnits() {
            return sizeUnits;
        }
    }
}
