/*
 * Checks the static registries in LayoutModifierConfig, which map names to init, single and combo
 * handlers. Every add logs under LayoutModifierConfig.TAG: at debug level for a new name, and at
 * error level for a name already present, in which case the first handler stays. The file also
 * checks how ease names turn into ease instances and how arguments become x and y values.
 */
package df.util.engine.layout.andeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import df.util.engine.layout.LayoutCsvLine;
import df.util.engine.layout.andeng.modifier.LayoutAlphaModifier;
import df.util.engine.layout.andeng.modifier.LayoutLoopShapeModifier;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.anddev.andengine.entity.shape.modifier.ease.EaseBackIn;
import org.anddev.andengine.entity.shape.modifier.ease.EaseBackInOut;
import org.anddev.andengine.entity.shape.modifier.ease.EaseBackOut;
import org.anddev.andengine.entity.shape.modifier.ease.EaseBounceIn;
import org.anddev.andengine.entity.shape.modifier.ease.EaseBounceInOut;
import org.anddev.andengine.entity.shape.modifier.ease.EaseBounceOut;
import org.anddev.andengine.entity.shape.modifier.ease.EaseLinear;
import org.anddev.andengine.entity.shape.modifier.ease.EaseStrongIn;
import org.anddev.andengine.entity.shape.modifier.ease.EaseStrongInOut;
import org.anddev.andengine.entity.shape.modifier.ease.EaseStrongOut;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LayoutModifierConfigTest {
	/**
	 * Returns the message of the newest log entry for the tag after asserting its level. It throws
	 * if nothing has been logged under the tag.
	 */
	private static String lastLog(int type) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(LayoutModifierConfig.TAG);
		ShadowLog.LogItem item = logs.get(logs.size() - 1);
		assertEquals(type, item.type);
		return item.msg;
	}

	@Test
	public void registriesHoldTheirNamesAndRefuseANameTwice() {
		// By default there are twelve single names, several of them aliases such as rot and
		// rotate, and three combo names.
		assertEquals(new HashSet<String>(Arrays.asList("rot", "rotate", "rot_by", "rotate_by", "rot_at", "rotate_at",
				"move_x", "move_y", "scale", "scale_at", "alpha", "delay")),
				LayoutModifierConfig.theMapOfModifierNameToSingleHandler.keySet());
		assertEquals(new HashSet<String>(Arrays.asList("loop", "seq", "par")),
				LayoutModifierConfig.theMapOfModifierNameToComboHandler.keySet());

		// An empty handler is enough here, because only its identity is checked.
		LayoutSpriteInitHandler init = new LayoutSpriteInitHandler() {
		};
		LayoutModifierConfig.addInitHandler("fade_in", init);
		assertTrue(lastLog(Log.DEBUG).contains("modName = fade_in"));
		LayoutModifierConfig.addInitHandler("fade_in", new LayoutSpriteInitHandler() {
		});
		// The duplicate is logged as a bug and not stored; the map still holds the first handler.
		assertTrue(lastLog(Log.ERROR).contains("BUG: modName existed, modName = fade_in"));
		assertSame(init, LayoutModifierConfig.theMapOfModifierNameToInitHandler.get("fade_in"));

		LayoutModifierSingleHandler alpha = LayoutModifierConfig.theMapOfModifierNameToSingleHandler.get("alpha");
		LayoutModifierConfig.addSingleHandler("alpha", new LayoutAlphaModifier());
		assertTrue(lastLog(Log.ERROR).contains("modName = alpha"));
		assertSame(alpha, LayoutModifierConfig.theMapOfModifierNameToSingleHandler.get("alpha"));
		// One handler may be registered under more than one name; only a repeated name is refused.
		LayoutModifierConfig.addSingleHandler("blink", alpha);
		assertTrue(lastLog(Log.DEBUG).contains("modName = blink"));

		LayoutModifierConfig.addComboHandler("loop", new LayoutLoopShapeModifier());
		assertTrue(lastLog(Log.ERROR).contains("modName = loop"));
		LayoutModifierConfig.addComboHandler("repeat", new LayoutLoopShapeModifier());
		assertTrue(lastLog(Log.DEBUG).contains("modName = repeat"));
	}

	@Test
	public void easeNamesGiveTheirInstancesAndAnyOtherGivesLinear() {
		// Each row lists a short code, a long name and the expected instance. The letter case
		// varies ("BOUNCE_IN", "Bo", "SI"), so the lookup ignores case. "bi " with a trailing
		// space is not trimmed and falls back to linear.
		Object[][] names = { { "bi", "BOUNCE_IN", EaseBounceIn.getInstance() },
				{ "Bo", "bounce_out", EaseBounceOut.getInstance() }, { "bio", "bounce_inout", EaseBounceInOut.getInstance() },
				{ "SI", "strong_in", EaseStrongIn.getInstance() }, { "so", "Strong_Out", EaseStrongOut.getInstance() },
				{ "sio", "strong_inout", EaseStrongInOut.getInstance() }, { "back_in", "BACK_IN", EaseBackIn.getInstance() },
				{ "back_out", "Back_Out", EaseBackOut.getInstance() },
				{ "back_inout", "BACK_INOUT", EaseBackInOut.getInstance() }, { "linear", "bi ", EaseLinear.getInstance() } };
		for (Object[] name : names) {
			assertSame(name[2], LayoutModifierConfig.newEaseInstance((String) name[0]));
			assertSame(name[2], LayoutModifierConfig.newEaseInstance((String) name[1]));
		}
		// null also gives linear rather than throwing.
		assertSame(EaseLinear.getInstance(), LayoutModifierConfig.newEaseInstance(null));
		// toArgEase reads args[index]. Index 1 of {"x", "bo"} is "bo", which gives bounce out; for
		// a one-element array index 1 is past the end, which gives linear.
		assertSame(EaseBounceOut.getInstance(), LayoutModifierConfig.toArgEase(new String[] { "x", "bo" }, 1));
		assertSame(EaseLinear.getInstance(), LayoutModifierConfig.toArgEase(new String[] { "bo" }, 1));
	}

	@Test
	public void argumentsGiveSelfANumberOrZeroPastTheEnd() {
		LayoutCsvLine line = new LayoutCsvLine();
		line.leftX = 12;
		line.topY = 34;
		String[] args = { "self", "20" };
		// "self" takes the line's own leftX (12) or topY (34), and "20" parses to 20 for both. An
		// index past the end gives 0.
		assertEquals(12, LayoutModifierConfig.toArgLeftX(line, args, 0));
		assertEquals(20, LayoutModifierConfig.toArgLeftX(line, args, 1));
		assertEquals(0, LayoutModifierConfig.toArgLeftX(line, args, 2));
		assertEquals(34, LayoutModifierConfig.toArgTopY(line, args, 0));
		assertEquals(20, LayoutModifierConfig.toArgTopY(line, args, 1));
		assertEquals(0, LayoutModifierConfig.toArgTopY(line, args, 2));
	}
}
