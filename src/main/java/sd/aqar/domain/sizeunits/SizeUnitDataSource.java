package sd.aqar.domain.sizeunits;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.SizeUnit;

public interface SizeUnitDataSource {
    /**
     * Returns directly; only addAll goes through Observable.
     */
    SizeUnit getSizeUnit(Integer id);
    Observable<Void> addAll(List<SizeUnit> sizeUnits);
}
