/*
 * Operations the presenter calls to drive the location page: asking for location permission,
 * moving the map, filling the address, showing or hiding the map picker, filling the state, city,
 * neighborhood and block lists, and setting or clearing the neighborhood and block text.
 */
package sd.aqar.addproperty.selectlocation;

import java.util.List;

import sd.aqar.domain.properties.models.Block;
import sd.aqar.domain.properties.models.City;
import sd.aqar.domain.properties.models.Neighborhood;
import sd.aqar.domain.properties.models.State;

public interface SelectLocationView {

  void requestLocationPermission();
  void moveCamera(Double latitude, Double longitude, float zoomLevel);
  void setAddress(String address);

  void hideLocationPicker();
  void showLocationPicker();

  /**
   * selectedState and selectedCity are positions within the list passed in the same call.
   */
  void showStates(List<State> states, Integer selectedState);
  void showCities(List<City> cities, Integer selectedCity);
  void showNeighborhoods(List<Neighborhood> neighborhoods);
  void showBlocks(List<Block> blocks);

  void clearBlock();
  void setBlock(String blockName);
  void clearNeighborhood();
  void setNeighborhood(String neighborhoodName);
  void showFullAddress();
}
