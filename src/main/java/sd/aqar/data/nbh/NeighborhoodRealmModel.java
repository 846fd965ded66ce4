package sd.aqar.data.nbh;

import io.realm.RealmObject;
import io.realm.r;

/**
 * The field-name constants below must match the private field names, because queries refer to
 * fields by these strings.
 */
public class NeighborhoodRealmModel extends RealmObject implements r {
    public static final String NEIGHBORHOOD_ID_FIELD = "neighborhoodId";
    public static final String CITY_FIELD = "cityId";
    public static final String NEIGHBORHOOD_STATUS_FIELD = "statusId";

    private String neighborhoodNameAr;

    private String neighborhoodNameEn;

    private Integer statusId;

    private Integer cityId;

    private Integer neighborhoodId;

    public NeighborhoodRealmModel() {
    }

    /**
     * Values are stored through the short-named methods below: a sets the Arabic name, b(String)
     * the English name, b(Integer) the status and c the city.
     */
    public NeighborhoodRealmModel(Integer neighborhoodId, String neighborhoodNameAr, String neighborhoodNameEn
            , Integer statusId, Integer cityId) {
        this.setNeighborhoodId(neighborhoodId);
        a(neighborhoodNameAr);
        b(neighborhoodNameEn);
        b(statusId);
        c(cityId);
    }

    /**
     * Each getter reads its field through a short-named method: b gives the id, d the Arabic name,
     * e the English name, f the status and g the city.
     */
    public Integer getNeighborhoodId() {
        return b();
    }

    public String getNeighborhoodNameAr() {
        return d();
    }

    public String getNeighborhoodNameEn() {
        return e();
    }

    public Integer getStatusId() {
        return f();
    }

    public Integer getCityId() {
        return g();
    }

    public void setNeighborhoodId(Integer neighborhoodId) {
        this.neighborhoodId = neighborhoodId;
    }

    @Override
    public void a(String neighborhoodNameAr) {
        this.neighborhoodNameAr = neighborhoodNameAr;
    }

    @Override
    public Integer b() {
        return neighborhoodId;
    }

    /**
     * This overload and b(String) are picked by the argument's static type. Changing a type in the
     * constructor call therefore changes which field is set.
     */
    @Override
    public void b(Integer statusId) {
        this.statusId = statusId;
    }

    @Override
    public void b(String neighborhoodNameEn) {
        this.neighborhoodNameEn = neighborhoodNameEn;
    }

    @Override
    public void c(Integer cityId) {
        this.cityId = cityId;
    }

    @Override
    public String d() {
        return neighborhoodNameAr;
    }

    @Override
    public String e() {
        return neighborhoodNameEn;
    }

    @Override
    public Integer f() {
        return statusId;
    }

    @Override
    public Integer g() {
        return cityId;
    }

}
