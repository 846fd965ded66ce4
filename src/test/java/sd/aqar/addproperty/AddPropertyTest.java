/*
 * Robolectric tests for the AddPropertyActivity wizard, all running against the StubServer. They
 * cover adding a property page by page from the drawer, stopping when the required attributes
 * never load, and editing an own property opened from its details or from a chat message. The
 * wizard field is set by openFromDrawer or by an edit test. The helpers then drive it through its
 * views, dialogs, drop-downs and started activities, and most of them idle the main looper so that
 * posted UI work runs before the next step. Results are checked by calling the app's Retrofit
 * services directly and comparing what the server stored.
 */
package sd.aqar.addproperty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.appyvet.rangebar.RangeBar;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;

import net.alhazmy13.mediapicker.Image.ImageActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import sd.aqar.R;
import sd.aqar.TestApp;
import sd.aqar.commons.widgets.StatefulRecyclerView;
import sd.aqar.data.chat.ChatRetrofitService;
import sd.aqar.data.properties.PropertiesRetrofitService;
import sd.aqar.data.properties.PropertyEntity;
import sd.aqar.domain.chat.models.Message;
import sd.aqar.domain.properties.MyProperties;
import sd.aqar.domain.properties.models.Block;
import sd.aqar.domain.properties.models.City;
import sd.aqar.domain.properties.models.Neighborhood;
import sd.aqar.domain.properties.models.State;
import sd.aqar.propertydetails.PropertyDetailsActivity;
import sd.aqar.properties.RequiredAttributesLoader;
import sd.aqar.properties.MainActivity;
import sd.aqar.stubserver.StubServer;
import sd.aqar.sync.SyncLookupsService;

/** The add-a-property wizard from the drawer, and editing an own property from its details. */
@RunWith(RobolectricTestRunner.class)
public class AddPropertyTest {

    /**
     * The wizard under test. It stays null until openFromDrawer or an edit test builds it, and
     * click, view and the other view helpers read it.
     */
    private AddPropertyActivity wizard;

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
        // The location permission is granted before any wizard exists. Tests call grantLocation
        // again each time they reach the location page, because that page asks for the permission
        // anew.
        grantLocation();
    }

    /** The location page asks for the location permission: Dexter's screen runs and finds it granted. */
    private static void grantLocation() {
        // The grant alone does not answer a request already in flight. Building DexterActivity
        // lets Dexter run its check and find the grant, and idling then delivers the callbacks it
        // posts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION");
        if (Dexter.isRequestOngoing()) Robolectric.buildActivity(DexterActivity.class).setup();
        idle();
    }

    private static void idle() {
        // Runs every task queued on Robolectric's main looper so far, so posted page changes and
        // dialogs exist before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The lookups are seeded and the sync job is run before MainActivity is built, so the lookup
     * sync has finished when the app starts.
     */
    private MainActivity signedInMain(String mobile) throws Exception {
        TestApp.signIn(mobile);
        TestApp.seedLookups();
        TestApp.runJob(SyncLookupsService.class);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void click(int id) {
        // Idling after the click lets the page change or dialog that the click posted take effect.
        wizard.findViewById(id).performClick();
        idle();
    }

    private <T extends View> T view(int id) {
        // An unchecked cast: asking for the wrong view type fails only where the caller assigns
        // the result, with a ClassCastException.
        return (T) wizard.findViewById(id);
    }

    /** The message of the dialog the page shows; its button dismisses it. */
    private String dialogMessage() {
        // The cast assumes the page's latest dialog is a MaterialDialog. The text is read before
        // the positive button dismisses it and idling returns control to the page.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String text = dialog.getContentView().getText().toString();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        return text;
    }

    private void assertStopsWith(int message) {
        // The next press is expected to be refused, and the dialog it shows must carry the given
        // string.
        click(R.id.nextButton);
        assertEquals(wizard.getString(message), dialogMessage());
    }

    private void pickCategory(int offerTypeButton, int position) {
        click(offerTypeButton);
        RecyclerView list = ((StatefulRecyclerView) view(R.id.statefulRecyclerView)).getRecyclerView();
        // The list has had no real layout pass. Measuring it and laying it out at 1000 by 2000
        // creates the view holders, because findViewHolderForAdapterPosition returns null for rows
        // that are not laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Hands the picker's placeholder file back to the wizard as Android delivers a result. */
    private void pickPhoto() {
        click(R.id.fab);
        // The fab starts the picker for a result. The picker is built from that request, and its
        // result code and intent are handed back to the wizard the way Android would deliver them.
        ShadowActivity.IntentForResult request = shadowOf(wizard).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(ImageActivity.class, request.intent).setup().get();
        shadowOf(wizard).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /**
     * Any item that is not a State, City or Neighborhood is cast to Block, so a fifth type throws
     * ClassCastException.
     */
    private static Integer idOf(Object item) {
        if (item instanceof State) return ((State) item).getStateId();
        if (item instanceof City) return ((City) item).getCityId();
        if (item instanceof Neighborhood) return ((Neighborhood) item).getNeighborhoodId();
        return ((Block) item).getBlockId();
    }

    private static int indexOf(Adapter adapter, int id) {
        for (int i = 0; i < adapter.getCount(); i++) {
            // The Integer from idOf is unboxed for the comparison with the int id, so an item with
            // a null id throws NullPointerException.
            if (idOf(adapter.getItem(i)) == id) return i;
        }
        // Fails the test with the missing id when no row of the adapter carries it.
        throw new AssertionError(id + " not offered");
    }

    /** Types the suggestion's name (as shown, in the app's language) and picks it from the drop-down. */
    private void choose(final AutoCompleteTextView field, final Object item) throws Exception {
        // The name comes from the adapter's own filter, so the typed text matches both what the
        // drop-down shows and what the filter searches for.
        String name = ((Filterable) field.getAdapter()).getFilter().convertResultToString(item).toString();
        field.requestFocus();
        field.setText(name);
        // Typing filters asynchronously, so the wait lasts until exactly one suggestion is left
        // and it is the wanted item. The ids are Integer objects, so they are compared with
        // equals.
        TestApp.waitFor(() -> field.getAdapter().getCount() == 1 && idOf(field.getAdapter().getItem(0)).equals(idOf(item)));
        // the tap on the drop-down's first row
        Field popupField = AutoCompleteTextView.class.getDeclaredField("mPopup");
        popupField.setAccessible(true);
        field.showDropDown();
        ListView list = ((ListPopupWindow) popupField.get(field)).getListView();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        idle();
        // Picking a suggestion rewrites the field with that suggestion's converted name, which
        // must equal the typed name.
        assertEquals(name, field.getText().toString());
    }

    private void select(Spinner spinner, int id) throws Exception {
        // The spinner's items load asynchronously. Selecting before any exist would make indexOf
        // fail, so the wait lasts until the adapter has items.
        TestApp.waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 0);
        spinner.setSelection(indexOf(spinner.getAdapter(), id));
        idle();
    }

    private void waitForAttributes() throws Exception {
        // The attribute views are added to the placeholder once the attributes load, so the first
        // child shows that loading finished.
        TestApp.waitFor(() -> ((ViewGroup) view(R.id.requiredAttributePlaceholder)).getChildCount() > 0);
    }

    private GoogleMap map() {
        // A one-element array lets the anonymous callback hand the map back. If getMapAsync has
        // not called back by the time idle() returns, the method returns null.
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) wizard.getSupportFragmentManager().findFragmentById(R.id.pageContainer)
                .getChildFragmentManager().findFragmentById(R.id.mapFragment)).getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map[0] = googleMap;
            }
        });
        idle();
        return map[0];
    }

    private List<PropertyEntity> search(String token) {
        // Queries the API v2 service directly with a bearer token. toBlocking().first() blocks
        // until the first list is emitted.
        return TestApp.component().apiV2Retrofit().create(PropertiesRetrofitService.class)
                .getMyPropertyList(new MyProperties.MyPropertiesRequest(2, null, 0, 50), "Bearer " + token)
                .toBlocking().first();
    }

    private void openFromDrawer(String mobile) throws Exception {
        MainActivity main = signedInMain(mobile);
        NavigationView drawer = (NavigationView) main.findViewById(R.id.navigationView);
        // The drawer item only records an intent. The test checks that it targets
        // AddPropertyActivity and then builds the wizard from it.
        drawer.getMenu().performIdentifierAction(R.id.action_add_property, 0);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(AddPropertyActivity.class.getName(), started.getComponent().getClassName());
        wizard = Robolectric.buildActivity(AddPropertyActivity.class, started).setup().get();
    }

    @Test
    public void addsPropertyFromTheDrawer() throws Exception {
        openFromDrawer(TestApp.STAFF);
        // The count is taken before adding, so the later assertion checks for exactly one new
        // entry whatever the server was seeded with.
        int seededPending = search(TestApp.component().session().getUserPassword()).size();

        // The first page is the conditions page. On the next page, pressing next without a
        // category or offer is refused.
        click(R.id.nextButton); // conditions
        assertStopsWith(R.string.please_select_category_and_offer_before_proceed);
        pickCategory(R.id.rentRadioButton, 0);
        click(R.id.nextButton);

        pickPhoto();
        click(R.id.nextButton);
        // Reaching the location page raises the permission request again.
        grantLocation();

        // The location page refuses to move on while the address is empty.
        assertStopsWith(R.string.no_property_address_msg_content);
        // The camera target becomes the stored position, which is why latitude 15.6 and longitude
        // 32.5 are asserted at the end.
        map().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(15.6, 32.5), 14f));
        ((EditText) view(R.id.addressEditText)).setText("Street 60, Khartoum");
        select(view(R.id.statesSpinner), 1);
        select(view(R.id.citiesSpinner), 1);
        final AutoCompleteTextView neighborhood = view(R.id.autoCompleteNeighborhood);
        TestApp.waitFor(() -> neighborhood.getAdapter() != null);
        // The item with id 1 is kept before any search, because each search changes what the
        // adapter holds.
        Object riyadh = neighborhood.getAdapter().getItem(indexOf(neighborhood.getAdapter(), 1));
        // A search that narrows the suggestions must leave the others for the next search.
        choose(neighborhood, neighborhood.getAdapter().getItem(indexOf(neighborhood.getAdapter(), 2)));
        choose(neighborhood, riyadh);
        final AutoCompleteTextView block = view(R.id.autoCompleteBlock);
        // The block list reloads for the chosen neighborhood, so the wait lasts until its first
        // block belongs to neighborhood 1.
        TestApp.waitFor(() -> block.getAdapter() != null && ((Block) block.getAdapter().getItem(0)).getNeighborhoodId() == 1);
        Object chosenBlock = block.getAdapter().getItem(1);
        choose(block, chosenBlock);
        click(R.id.nextButton);

        waitForAttributes();
        // rooms (3) to 4, and the first amenity
        ((RangeBar) wizard.findViewById(R.id.requiredAttributePlaceholder).findViewWithTag(3)).setSeekPinByValue(4);
        ((CheckBox) wizard.findViewById(R.id.amenitiesTableLayout).findViewWithTag(1)).setChecked(true);
        // The stored attributes are later required to contain the pair [3,4], which comes from
        // moving the pin to 4 here.
        click(R.id.nextButton);

        assertStopsWith(R.string.missing_attributes_details_content);
        // a price past the int range counts as missing
        ((EditText) view(R.id.sizeEditText)).setText("450");
        ((EditText) view(R.id.priceEditText)).setText("3000000000");
        // 3000000000 is larger than Integer.MAX_VALUE (2147483647). It cannot be read as an int,
        // so the price is treated as missing and the page stops again.
        click(R.id.nextButton);
        assertStopsWith(R.string.missing_attributes_details_content);
        ((EditText) view(R.id.priceEditText)).setText("1250000");
        ((EditText) view(R.id.notesEditText)).setText("Near the river");
        click(R.id.previewButton);

        // The preview page is built after the click, so the test waits until its price view
        // exists.
        TestApp.waitFor(() -> wizard.findViewById(R.id.priceTextView) != null);
        // The price is shown with thousands separators, so 1250000 reads 1,250,000. startsWith
        // ignores whatever text follows the number.
        assertTrue(((TextView) view(R.id.priceTextView)).getText().toString().startsWith("1,250,000"));
        assertEquals("Near the river", ((TextView) view(R.id.descriptionTextView)).getText().toString());

        // A refused send (an expired token) returns to the preview, from which end sends again.
        String token = TestApp.component().session().getUserPassword();
        // With a bad token the server refuses the send. The wizard must then show the end button
        // again, stay open and show a toast.
        TestApp.component().session().setUserPassword("expired");
        click(R.id.endButton);
        // Pressing end shows a dialog, and dialogMessage presses its positive button.
        dialogMessage();
        TestApp.waitFor(() -> view(R.id.endButton).getVisibility() == View.VISIBLE && !wizard.isFinishing()
                && ShadowToast.getLatestToast() != null);
        // Restoring the real token lets the second press of end succeed and close the wizard.
        TestApp.component().session().setUserPassword(token);
        click(R.id.endButton);
        dialogMessage();
        TestApp.waitFor(() -> wizard.isFinishing());

        List<PropertyEntity> pending = search(token);
        assertEquals(1, pending.size() - seededPending);
        // The new property is assumed to be the first entry in the list.
        PropertyEntity p = pending.get(0);
        assertEquals(Integer.valueOf(1250000), p.getPrice());
        assertEquals(Integer.valueOf(450), p.getSizeM2());
        assertEquals("Street 60, Khartoum", p.getAddress());
        assertEquals("Near the river", p.getDescription());
        assertEquals(Integer.valueOf(1), p.getOfferTypeId());
        assertEquals(15.6, p.getLatitude(), 1e-6);
        assertEquals(32.5, p.getLongitude(), 1e-6);
        assertEquals(Integer.valueOf(1), p.getStateId());
        assertEquals(Integer.valueOf(1), p.getNeighborhoodId());
        assertEquals(idOf(chosenBlock), p.getBlockId());
        assertEquals("[1]", Arrays.toString(p.getAmenities()));
        // The Gson text doubles as the failure message, so a failed check prints the stored
        // attributes.
        assertTrue(new Gson().toJson(p.getAttributes()), new Gson().toJson(p.getAttributes()).contains("[3,4]"));
        // Exactly one photo was picked, so the property has one attachment.
        assertEquals(1, p.getAttachments().length);
    }

    /** The one way a loaded attributes page stops: its attributes never arrived. */
    @Test
    public void missingRequiredAttributesStopWithTheirMessage() throws Exception {
        openFromDrawer(TestApp.USER);
        click(R.id.nextButton);
        pickCategory(R.id.saleRadioButton, 0);
        click(R.id.nextButton);
        // This second press comes on the photo page with no photo picked, so it is refused with
        // the no-images dialog.
        click(R.id.nextButton);
        assertEquals(wizard.getString(R.string.no_property_images_msg_content), dialogMessage());
        grantLocation();
        ((EditText) view(R.id.addressEditText)).setText("Street 61");
        // With the server down, the attributes never load. Pressing next on the attributes page
        // then stops with the missing-attributes message.
        StubServer.stop();
        click(R.id.nextButton);
        TestApp.waitFor(() -> view(R.id.requiredAttributePlaceholder) != null);
        assertStopsWith(R.string.missing_attributes_value_content);
    }

    @Test
    public void editsOwnPropertyFromItsDetails() throws Exception {
        signedInMain(TestApp.STAFF);
        String token = TestApp.component().session().getUserPassword();
        // Waits until RequiredAttributesLoader's static map is set before any details or wizard
        // activity is built.
        TestApp.waitFor(() -> RequiredAttributesLoader.requiredAttributesById != null);
        PropertyEntity seeded = seededProperty(token);
        // The details are opened by id in LINK_MODE, and open waits until the property has loaded
        // and its edit button is shown.
        PropertyDetailsActivity details = details(seeded.getPropertyId());
        details.findViewById(R.id.editButton).performClick();
        Intent started = shadowOf(details).getNextStartedActivity();
        wizard = Robolectric.buildActivity(AddPropertyActivity.class, started).setup().get();
        // In edit mode the conditions page carries its own update title.
        assertEquals(wizard.getString(R.string.update_property_conditions_title), wizard.getTitle().toString());

        // Pressing next three times passes the conditions, the category and the photos, which are
        // kept from the stored property, and reaches the location page.
        for (int step = 1; step <= 3; step++) click(R.id.nextButton);
        grantLocation();
        click(R.id.nextButton);
        waitForAttributes();
        click(R.id.nextButton);
        // The size field is prefilled from the stored property.
        assertEquals(seeded.getSizeM2().toString(), ((EditText) view(R.id.sizeEditText)).getText().toString());
        ((EditText) view(R.id.priceEditText)).setText("480000");
        click(R.id.previewButton);
        click(R.id.endButton);
        dialogMessage();
        TestApp.waitFor(() -> wizard.isFinishing());

        // A fresh details activity reloads the property from the server, so the new price proves
        // that the edit was stored.
        final PropertyDetailsActivity changed = details(seeded.getPropertyId());
        TestApp.waitFor(() -> ((TextView) changed.findViewById(R.id.priceTextView)).getText().toString().startsWith("480,000"));
        PropertyEntity stored = TestApp.component().apiV2Retrofit().create(PropertiesRetrofitService.class)
                .getProperty(seeded.getPropertyId()).toBlocking().first();
        // rooms (3), a number attribute, goes back as it was
        String attributes = Arrays.deepToString(stored.getAttributes());
        // The stored property starts with attribute 3 set to 2. After the edit, the pair must
        // still be [3, 2] and never [3, 1]. deepToString writes a space after each comma.
        assertEquals("[[3, 2]]", Arrays.deepToString(seeded.getAttributes()));
        assertTrue(attributes, attributes.contains("[3, 2]") && !attributes.contains("[3, 1]"));
    }

    /** A property handed over in a chat carries its numbers in attribute_value only. */
    @Test
    public void editFromChatKeepsNumberAttributes() throws Exception {
        // signIn returns the session, whose password field is what the server takes as the bearer
        // token.
        String seeded = seededProperty(TestApp.signIn(TestApp.STAFF).getUserPassword()).getPropertyId();
        ChatRetrofitService chat = TestApp.component().apiV2Retrofit().create(ChatRetrofitService.class);
        Map<String, RequestBody> parts = new HashMap<>();
        parts.put("receiver_id", RequestBody.create(MediaType.parse("text/plain"), "1"));
        parts.put("message", RequestBody.create(MediaType.parse("text/plain"), "Is it still free?"));
        parts.put("property_id", RequestBody.create(MediaType.parse("text/plain"), seeded));
        // The regular user sends a multipart message about the stored property to receiver "1".
        // The property therefore arrives attached to a chat message.
        chat.postMessage("Bearer " + TestApp.signIn(TestApp.USER).getUserPassword(), parts).toBlocking().first();

        // Switching back to STAFF makes the session belong to the owner, who then reads the
        // message.
        signedInMain(TestApp.STAFF);
        Message message = chat.getMessages("Bearer " + TestApp.component().session().getUserPassword(), "2", "1", null)
                .toBlocking().first().get(0);
        Intent intent = new Intent(TestApp.component().applicationContext(), PropertyDetailsActivity.class)
                .putExtra("EXTRA_PROPERTY", Parcels.wrap(message.getProperty()))
                .putExtra("EXTRA_MY_PROPERTY_MODE", PropertyDetailsActivity.PropertyMode.NORMAL_MODE);
        PropertyDetailsActivity details = open(intent);
        details.findViewById(R.id.editButton).performClick();
        wizard = Robolectric.buildActivity(AddPropertyActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        for (int step = 1; step <= 3; step++) click(R.id.nextButton);
        grantLocation();
        click(R.id.nextButton);
        waitForAttributes();
        // The attribute view tagged 3 shows 2, so the number taken from attribute_value reached
        // the attributes page.
        assertEquals("2", ((TextView) wizard.findViewById(R.id.requiredAttributePlaceholder).findViewWithTag(3)).getText().toString());
    }

    private PropertyEntity seededProperty(String token) {
        for (PropertyEntity e : TestApp.component().apiV2Retrofit().create(PropertiesRetrofitService.class)
                .getMyPropertyList(new MyProperties.MyPropertiesRequest(1, null, 0, 50), "Bearer " + token).toBlocking().first()) {
            // The stored property is found by its description. If it is absent, the AssertionError
            // below fails the test.
            if ("Seeded property 2".equals(e.getDescription())) return e;
        }
        throw new AssertionError("no seeded property");
    }

    private PropertyDetailsActivity details(String id) throws Exception {
        return open(new Intent(TestApp.component().applicationContext(), PropertyDetailsActivity.class)
                .putExtra("EXTRA_MY_PROPERTY_MODE", PropertyDetailsActivity.PropertyMode.LINK_MODE)
                .putExtra("EXTRA_PROPERTY_ID", id));
    }

    private PropertyDetailsActivity open(Intent intent) throws Exception {
        final PropertyDetailsActivity activity = Robolectric.buildActivity(PropertyDetailsActivity.class, intent).setup().get();
        // The edit button is shown only once the property has loaded, so waiting for it means the
        // screen is ready to use.
        TestApp.waitFor(() -> activity.findViewById(R.id.editButton) != null && activity.findViewById(R.id.editButton).isShown());
        return activity;
    }
}
