package sd.aqar.domain.sizeunits;

import java.util.List;

import rx.e_2;

import sd.aqar.domain.properties.models.SizeUnit;

public interface SizeUnitDataSource {
    /**
     * Returns directly; only addAll goes through e_2.
     */
    SizeUnit getSizeUnit(Integer id);
    e_2<Void> addAll(List<SizeUnit> sizeUnits);
}
