/*
 * Inflates each layout named content_* through the view binding class derived from its name. It
 * checks that the root and every view field are set, that there are 20 such layouts, and that
 * bind() names the id of a view that is missing.
 */
package jalvivo.islamiclibraryenglish.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import jalvivo.islamiclibraryenglish.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /**
     * Themed with AppTheme so layouts that use theme attributes inflate outside an activity.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    /** Every content_* layout has the binding named after it, which inflates and finds all its views. */
    @Test
    public void everyContentLayoutInflatesIntoItsBinding() throws Exception {
        int count = 0;
        for (Field layout : R.layout.class.getFields()) {
            if (!layout.getName().startsWith("content_")) continue;
            StringBuilder name = new StringBuilder();
            // Builds the binding name from the layout name: content_settings becomes
            // ContentSettings and then ContentSettingsBinding.
            for (String part : layout.getName().split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            // The binding class is looked up in this test's own package.
            Class<?> cls = Class.forName(getClass().getPackage().getName() + "." + name + "Binding");
            // inflate is static, hence the null receiver.
            ViewBinding binding = (ViewBinding) cls.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(cls.getSimpleName(), binding.getRoot());
            for (Field view : cls.getFields()) {
                // Static fields are skipped; every instance field must have found its view.
                if (!Modifier.isStatic(view.getModifiers())) {
                    assertNotNull(cls.getSimpleName() + "." + view.getName(), view.get(binding));
                }
            }
            count++;
        }
        // Adding or removing a content_* layout changes this count.
        assertEquals(20, count);
        ContentSettingsBinding settings = ContentSettingsBinding.inflate(inflater);
        // The settings layout's root is the fragment container itself.
        assertSame(settings.getRoot(), settings.fragmentContainer);
        assertEquals(R.id.fragment_container, settings.fragmentContainer.getId());
    }

    @Test
    public void bindingAViewWithoutOneIdNamesThatId() {
        View root = inflater.inflate(R.layout.content_settings, null, false);
        View hadith = root.findViewById(R.id.hadith_switch);
        ((ViewGroup) hadith.getParent()).removeView(hadith);
        try {
            ContentSettingsBinding.bind(root);
            fail();
        } catch (NullPointerException e) {
            // The message gives the full resource name of the missing id.
            assertEquals("Missing required view with ID: jalvivo.islamiclibraryenglish:id/hadith_switch", e.getMessage());
        }
    }
}
