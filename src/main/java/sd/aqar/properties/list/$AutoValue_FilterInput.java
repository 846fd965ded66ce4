/*
 * Holds one immutable set of listing filter values and gives them value semantics. Fourteen
 * nullable fields are set once in the constructor, read back through the getters, and compared
 * field by field in equals and hashCode. The nested Builder holds the same fields in mutable form,
 * and each setter returns the builder so calls can chain. build() passes the values in declared
 * order to the AutoValue_FilterInput constructor. No field is required or checked, so a builder
 * with no setter calls yields an instance whose every field is null.
 */
package sd.aqar.properties.list;

/**
 * The class is abstract, so instances come only through a concrete subclass such as the one
 * build() creates.
 */
abstract class $AutoValue_FilterInput extends FilterInput {
  /**
   * Every field is a boxed Integer or a String, so null can be held. Within this class only
   * equals, hashCode and toString handle null, each in its own way.
   */
  private final Integer categoryId;

  private final Integer offerId;

  private final Integer statusId;

  private final String ownerId;

  private final Integer minSize;

  private final Integer maxSize;

  private final Integer minPrice;

  private final Integer maxPrice;

  private final Integer roomsCount;

  private final Integer toiletsCount;

  private final Integer stateId;

  private final Integer cityId;

  private final Integer neighborhoodId;

  private final Integer blockId;

  /**
   * Stores the arguments as given, with no null or range check, so minSize above maxSize or a
   * negative count is accepted. All arguments but ownerId are Integer, so two swapped arguments
   * would still compile; the order must match the call in build().
   */
  $AutoValue_FilterInput(
      Integer categoryId,
      Integer offerId,
      Integer statusId,
      String ownerId,
      Integer minSize,
      Integer maxSize,
      Integer minPrice,
      Integer maxPrice,
      Integer roomsCount,
      Integer toiletsCount,
      Integer stateId,
      Integer cityId,
      Integer neighborhoodId,
      Integer blockId) {
    this.categoryId = categoryId;
    this.offerId = offerId;
    this.statusId = statusId;
    this.ownerId = ownerId;
    this.minSize = minSize;
    this.maxSize = maxSize;
    this.minPrice = minPrice;
    this.maxPrice = maxPrice;
    this.roomsCount = roomsCount;
    this.toiletsCount = toiletsCount;
    this.stateId = stateId;
    this.cityId = cityId;
    this.neighborhoodId = neighborhoodId;
    this.blockId = blockId;
  }

  @Override
  public Integer getCategoryId() {
    return categoryId;
  }

  @Override
  public Integer getOfferId() {
    return offerId;
  }

  @Override
  public Integer getStatusId() {
    return statusId;
  }

  @Override
  public String getOwnerId() {
    return ownerId;
  }

  @Override
  public Integer getMinSize() {
    return minSize;
  }

  @Override
  public Integer getMaxSize() {
    return maxSize;
  }

  @Override
  public Integer getMinPrice() {
    return minPrice;
  }

  @Override
  public Integer getMaxPrice() {
    return maxPrice;
  }

  @Override
  public Integer getRoomsCount() {
    return roomsCount;
  }

  @Override
  public Integer getToiletsCount() {
    return toiletsCount;
  }

  @Override
  public Integer getStateId() {
    return stateId;
  }

  @Override
  public Integer getCityId() {
    return cityId;
  }

  @Override
  public Integer getNeighborhoodId() {
    return neighborhoodId;
  }

  @Override
  public Integer getBlockId() {
    return blockId;
  }

  /**
   * Lists the fields in declaration order, with null printed as "null". neighborhoodId appears
   * under the label nbhId, so any text matching on this output must use that label.
   */
  @Override
  public String toString() {
    return "FilterInput{"
        + "categoryId=" + categoryId + ", "
        + "offerId=" + offerId + ", "
        + "statusId=" + statusId + ", "
        + "ownerId=" + ownerId + ", "
        + "minSize=" + minSize + ", "
        + "maxSize=" + maxSize + ", "
        + "minPrice=" + minPrice + ", "
        + "maxPrice=" + maxPrice + ", "
        + "roomsCount=" + roomsCount + ", "
        + "toiletsCount=" + toiletsCount + ", "
        + "stateId=" + stateId + ", "
        + "cityId=" + cityId + ", "
        + "nbhId=" + neighborhoodId + ", "
        + "blockId=" + blockId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any FilterInput, not only this class, and reads the other object through its
    // getters. Another FilterInput subclass holding the same values therefore compares equal.
    if (o instanceof FilterInput) {
      FilterInput that = (FilterInput) o;
      // Each field is compared null-safely: two nulls match, a null and a value do not, and two
      // non-null values use equals. Integer 5 therefore matches another Integer 5 even when they
      // are distinct objects.
      return ((this.categoryId == null) ? (that.getCategoryId() == null) : this.categoryId.equals(that.getCategoryId()))
           && ((this.offerId == null) ? (that.getOfferId() == null) : this.offerId.equals(that.getOfferId()))
           && ((this.statusId == null) ? (that.getStatusId() == null) : this.statusId.equals(that.getStatusId()))
           && ((this.ownerId == null) ? (that.getOwnerId() == null) : this.ownerId.equals(that.getOwnerId()))
           && ((this.minSize == null) ? (that.getMinSize() == null) : this.minSize.equals(that.getMinSize()))
           && ((this.maxSize == null) ? (that.getMaxSize() == null) : this.maxSize.equals(that.getMaxSize()))
           && ((this.minPrice == null) ? (that.getMinPrice() == null) : this.minPrice.equals(that.getMinPrice()))
           && ((this.maxPrice == null) ? (that.getMaxPrice() == null) : this.maxPrice.equals(that.getMaxPrice()))
           && ((this.roomsCount == null) ? (that.getRoomsCount() == null) : this.roomsCount.equals(that.getRoomsCount()))
           && ((this.toiletsCount == null) ? (that.getToiletsCount() == null) : this.toiletsCount.equals(that.getToiletsCount()))
           && ((this.stateId == null) ? (that.getStateId() == null) : this.stateId.equals(that.getStateId()))
           && ((this.cityId == null) ? (that.getCityId() == null) : this.cityId.equals(that.getCityId()))
           && ((this.neighborhoodId == null) ? (that.getNeighborhoodId() == null) : this.neighborhoodId.equals(that.getNeighborhoodId()))
           && ((this.blockId == null) ? (that.getBlockId() == null) : this.blockId.equals(that.getBlockId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before folding in each field with XOR, with null counting as 0, so the
    // order of the fields affects the result. Example: categoryId 5 turns 1 into 1000003, then
    // 1000003 ^ 5 = 1000006. The next multiplication overflows and wraps, as int arithmetic does.
    // The same fields that equals compares are used here, which keeps equal objects at equal
    // hashes; a field added to one must also be added to the other.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (categoryId == null) ? 0 : this.categoryId.hashCode();
    h$ *= 1000003;
    h$ ^= (offerId == null) ? 0 : this.offerId.hashCode();
    h$ *= 1000003;
    h$ ^= (statusId == null) ? 0 : this.statusId.hashCode();
    h$ *= 1000003;
    h$ ^= (ownerId == null) ? 0 : this.ownerId.hashCode();
    h$ *= 1000003;
    h$ ^= (minSize == null) ? 0 : this.minSize.hashCode();
    h$ *= 1000003;
    h$ ^= (maxSize == null) ? 0 : this.maxSize.hashCode();
    h$ *= 1000003;
    h$ ^= (minPrice == null) ? 0 : this.minPrice.hashCode();
    h$ *= 1000003;
    h$ ^= (maxPrice == null) ? 0 : this.maxPrice.hashCode();
    h$ *= 1000003;
    h$ ^= (roomsCount == null) ? 0 : this.roomsCount.hashCode();
    h$ *= 1000003;
    h$ ^= (toiletsCount == null) ? 0 : this.toiletsCount.hashCode();
    h$ *= 1000003;
    h$ ^= (stateId == null) ? 0 : this.stateId.hashCode();
    h$ *= 1000003;
    h$ ^= (cityId == null) ? 0 : this.cityId.hashCode();
    h$ *= 1000003;
    h$ ^= (neighborhoodId == null) ? 0 : this.neighborhoodId.hashCode();
    h$ *= 1000003;
    h$ ^= (blockId == null) ? 0 : this.blockId.hashCode();
    return h$;
  }

  /**
   * Fields start null and may be set in any order or more than once, with the last call winning.
   * Each setter overwrites one field and returns this.
   */
  static final class Builder extends FilterInput.Builder {
    private Integer categoryId;
    private Integer offerId;
    private Integer statusId;
    private String ownerId;
    private Integer minSize;
    private Integer maxSize;
    private Integer minPrice;
    private Integer maxPrice;
    private Integer roomsCount;
    private Integer toiletsCount;
    private Integer stateId;
    private Integer cityId;
    private Integer neighborhoodId;
    private Integer blockId;
    Builder() {
    }
    @Override
    public FilterInput.Builder setCategoryId(Integer categoryId) {
      this.categoryId = categoryId;
      return this;
    }
    @Override
    public FilterInput.Builder setOfferId(Integer offerId) {
      this.offerId = offerId;
      return this;
    }
    @Override
    public FilterInput.Builder setStatusId(Integer statusId) {
      this.statusId = statusId;
      return this;
    }
    @Override
    public FilterInput.Builder setOwnerId(String ownerId) {
      this.ownerId = ownerId;
      return this;
    }
    @Override
    public FilterInput.Builder setMinSize(Integer minSize) {
      this.minSize = minSize;
      return this;
    }
    @Override
    public FilterInput.Builder setMaxSize(Integer maxSize) {
      this.maxSize = maxSize;
      return this;
    }
    @Override
    public FilterInput.Builder setMinPrice(Integer minPrice) {
      this.minPrice = minPrice;
      return this;
    }
    @Override
    public FilterInput.Builder setMaxPrice(Integer maxPrice) {
      this.maxPrice = maxPrice;
      return this;
    }
    @Override
    public FilterInput.Builder setRoomsCount(Integer roomsCount) {
      this.roomsCount = roomsCount;
      return this;
    }
    @Override
    public FilterInput.Builder setToiletsCount(Integer toiletsCount) {
      this.toiletsCount = toiletsCount;
      return this;
    }
    @Override
    public FilterInput.Builder setStateId(Integer stateId) {
      this.stateId = stateId;
      return this;
    }
    @Override
    public FilterInput.Builder setCityId(Integer cityId) {
      this.cityId = cityId;
      return this;
    }
    @Override
    public FilterInput.Builder setNeighborhoodId(Integer neighborhoodId) {
      this.neighborhoodId = neighborhoodId;
      return this;
    }
    @Override
    public FilterInput.Builder setBlockId(Integer blockId) {
      this.blockId = blockId;
      return this;
    }
    @Override
    public FilterInput build() {
      // Passes the current values to the new instance. Integer and String are immutable, so
      // changing or reusing the builder after build() does not alter an instance already returned.
      return new AutoValue_FilterInput(
          this.categoryId,
          this.offerId,
          this.statusId,
          this.ownerId,
          this.minSize,
          this.maxSize,
          this.minPrice,
          this.maxPrice,
          this.roomsCount,
          this.toiletsCount,
          this.stateId,
          this.cityId,
          this.neighborhoodId,
          this.blockId);
    }
  }

}
