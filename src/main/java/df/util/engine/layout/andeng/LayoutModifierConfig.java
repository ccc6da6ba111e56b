/*
 * Holds the static name-to-handler tables that layout modifier names are looked up in, plus
 * helpers that turn modifier argument strings into ease functions and coordinates. The static
 * block fills the single-step table (rotation, move, scale, alpha, delay) and the combo table
 * (loop, seq, par) when the class loads, while the init table starts empty and grows only through
 * addInitHandler. The three add methods extend these shared maps at runtime and refuse names
 * already present. The toArg helpers read one position of a split argument array and fall back to
 * a default when the array is too short.
 */
package df.util.engine.layout.andeng;

import df.util.Util;
import df.util.android.LogUtil;
import df.util.engine.layout.LayoutCsvLine;
import df.util.engine.layout.andeng.modifier.LayoutAlphaModifier;
import df.util.engine.layout.andeng.modifier.LayoutDelayModifier;
import df.util.engine.layout.andeng.modifier.LayoutLoopShapeModifier;
import df.util.engine.layout.andeng.modifier.LayoutMoveXModifier;
import df.util.engine.layout.andeng.modifier.LayoutMoveYModifier;
import df.util.engine.layout.andeng.modifier.LayoutParallelShapeModifier;
import df.util.engine.layout.andeng.modifier.LayoutRotationAtModifier;
import df.util.engine.layout.andeng.modifier.LayoutRotationByModifier;
import df.util.engine.layout.andeng.modifier.LayoutRotationModifier;
import df.util.engine.layout.andeng.modifier.LayoutScaleAtModifier;
import df.util.engine.layout.andeng.modifier.LayoutScaleModifier;
import df.util.engine.layout.andeng.modifier.LayoutSequenceShapeModifier;
import df.util.type.NumberUtil;
import df.util.type.StringUtil;

import java.util.HashMap;
import java.util.Map;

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
import org.anddev.andengine.entity.shape.modifier.ease.IEaseFunction;

public class LayoutModifierConfig {
	public static final String TAG = Util.toTAG(LayoutModifierConfig.class);
	
	public final static float DURATION_SET_ONCE = 0;	/** 瞬间设置. */
	/**
	 * Matched by toArgLeftX and toArgTopY, where an argument equal to it is replaced by the csv
	 * line's own leftX or topY.
	 */
	public final static String VAR_SELF = "self";	///< keyword, 助记:自身.
	
	/** 键名全部小写. */
	protected static Map<String, LayoutSpriteInitHandler> theMapOfModifierNameToInitHandler;
	
	/** 键名全部小写. */
	protected static Map<String, LayoutModifierSingleHandler> theMapOfModifierNameToSingleHandler;
	
	/** 键名全部小写. */
	protected static Map<String, LayoutModifierComboHandler> theMapOfModifierNameToComboHandler;
	
	static {
		// Starts empty, so every init handler comes from addInitHandler.
		theMapOfModifierNameToInitHandler = new HashMap<String, LayoutSpriteInitHandler>();
		
		theMapOfModifierNameToSingleHandler = new HashMap<String, LayoutModifierSingleHandler>();
		/** 单个. */ {
			// Aliases such as rot and rotate each get their own instance of the same class, so a
			// name pair shares behaviour but not an object.
			theMapOfModifierNameToSingleHandler.put("rot", new LayoutRotationModifier());
			theMapOfModifierNameToSingleHandler.put("rotate", new LayoutRotationModifier());
			theMapOfModifierNameToSingleHandler.put("rot_by", new LayoutRotationByModifier());
			theMapOfModifierNameToSingleHandler.put("rotate_by", new LayoutRotationByModifier());
			theMapOfModifierNameToSingleHandler.put("rot_at", new LayoutRotationAtModifier());
			theMapOfModifierNameToSingleHandler.put("rotate_at", new LayoutRotationAtModifier());
			
			theMapOfModifierNameToSingleHandler.put("move_x", new LayoutMoveXModifier());
			theMapOfModifierNameToSingleHandler.put("move_y", new LayoutMoveYModifier());
			
			theMapOfModifierNameToSingleHandler.put("scale", new LayoutScaleModifier());
			theMapOfModifierNameToSingleHandler.put("scale_at", new LayoutScaleAtModifier());
			
			theMapOfModifierNameToSingleHandler.put("alpha", new LayoutAlphaModifier());
			
			theMapOfModifierNameToSingleHandler.put("delay", new LayoutDelayModifier());
		}
		
		theMapOfModifierNameToComboHandler = new HashMap<String, LayoutModifierComboHandler>();
		/** 组合. */ {
			// Combo names share no keys with the single table above, so the same name can sit in
			// both maps only if added later through the add methods.
			theMapOfModifierNameToComboHandler.put("loop", new LayoutLoopShapeModifier());
			theMapOfModifierNameToComboHandler.put("seq", new LayoutSequenceShapeModifier());
			theMapOfModifierNameToComboHandler.put("par", new LayoutParallelShapeModifier());
		}
	}
	
	/**
	 * A name already present is logged as an exception and the first handler is kept; the key is
	 * stored exactly as passed, so the caller must lowercase it to keep the maps' lowercase-key
	 * rule.
	 */
	public static void addInitHandler(String modName, LayoutSpriteInitHandler handler) {
		if (theMapOfModifierNameToInitHandler.containsKey(modName)) {
			LogUtil.exception(TAG, "addInitHandler, ", "BUG: modName existed, modName = ", modName);
		} else {
			LogUtil.d(TAG, "addInitHandler, ", "add init handler, modName = ", modName, ", handler = ", handler);
			theMapOfModifierNameToInitHandler.put(modName, handler);
		}
	}
	
	/**
	 * Same duplicate rule as addInitHandler: a built-in name such as rot cannot be replaced, only
	 * reported.
	 */
	public static void addSingleHandler(String modName, LayoutModifierSingleHandler handler) {
		if (theMapOfModifierNameToSingleHandler.containsKey(modName)) {
			LogUtil.exception(TAG, "addSingleHandler, ", "BUG: modName existed, modName = ", modName);
		} else {
			LogUtil.d(TAG, "addSingleHandler, ", "add single handler, modName = ", modName, ", handler = ", handler);
			theMapOfModifierNameToSingleHandler.put(modName, handler);
		}
	}
	
	/**
	 * Same duplicate rule, so loop, seq and par keep their built-in handlers.
	 */
	public static void addComboHandler(String modName, LayoutModifierComboHandler handler) {
		if (theMapOfModifierNameToComboHandler.containsKey(modName)) {
			LogUtil.exception(TAG, "addComboHandler, ", "BUG: modName existed, modName = ", modName);
		} else {
			LogUtil.d(TAG, "addComboHandler, ", "add combo handler, modName = ", modName, ", handler = ", handler);
			theMapOfModifierNameToComboHandler.put(modName, handler);
		}
	}
	
	/**
	 * Compares without regard to case against short and long aliases, so "SIO" and "strong_inout"
	 * both give EaseStrongInOut; the back family has only long names, and any text that matches
	 * nothing gets EaseLinear.
	 */
	public static IEaseFunction newEaseInstance(String name) {
		/** FORMAT (不区分大小写):
			 * bounce: bi/bounce_in, bo/bounce_out, bio/bounce_inout.
			 * strong: si/strong_in, so/strong_out, sio/strong_inout.
			 * back: back_in, back_out, back_inout.
			 * 其他: linear.
		 */
		return StringUtil.equalsIgnoreCase(name, "bi") ? EaseBounceIn.getInstance() :
				StringUtil.equalsIgnoreCase(name, "bounce_in") ? EaseBounceIn.getInstance() :
				StringUtil.equalsIgnoreCase(name, "bo") ? EaseBounceOut.getInstance() :
				StringUtil.equalsIgnoreCase(name, "bounce_out") ? EaseBounceOut.getInstance() :
				StringUtil.equalsIgnoreCase(name, "bio") ? EaseBounceInOut.getInstance() :
				StringUtil.equalsIgnoreCase(name, "bounce_inout") ? EaseBounceInOut.getInstance() :
				
				StringUtil.equalsIgnoreCase(name, "si") ? EaseStrongIn.getInstance() :
				StringUtil.equalsIgnoreCase(name, "strong_in") ? EaseStrongIn.getInstance() :
				StringUtil.equalsIgnoreCase(name, "so") ? EaseStrongOut.getInstance() :
				StringUtil.equalsIgnoreCase(name, "strong_out") ? EaseStrongOut.getInstance() :
				StringUtil.equalsIgnoreCase(name, "sio") ? EaseStrongInOut.getInstance() :
				StringUtil.equalsIgnoreCase(name, "strong_inout") ? EaseStrongInOut.getInstance() :
				
				StringUtil.equalsIgnoreCase(name, "back_in") ? EaseBackIn.getInstance() :
				StringUtil.equalsIgnoreCase(name, "back_out") ? EaseBackOut.getInstance() :
				StringUtil.equalsIgnoreCase(name, "back_inout") ? EaseBackInOut.getInstance() :
		
				/** default. */
				EaseLinear.getInstance();
	}
	
	/**
	 * @param argIndex	取该参数的值.
	 */
	public static IEaseFunction toArgEase(String[] argArray, int argIndex) {
		// An index past the end passes null instead of reading out of bounds.
		return newEaseInstance( ((argArray.length <= argIndex) ? null : argArray[argIndex]) );
	}
	
	/**
	 * @param argIndex	取该参数的值, 缺省为 0.
	 */
	public static int toArgLeftX(LayoutCsvLine csvLine, String[] argArray, int argIndex) {
		// Example: with args {"self", "120"}, index 0 gives csvLine.leftX, index 1 gives 120
		// through NumberUtil.toInt, and index 2 gives the default 0.
		if (argArray.length <= argIndex) {
			return 0;
		}
		String arg = argArray[argIndex];
		return StringUtil.equals(arg, VAR_SELF) ? csvLine.leftX : NumberUtil.toInt(arg);
	}
	
	public static int toArgTopY(LayoutCsvLine csvLine, String[] argArray, int argIndex) {
		// Same rules as toArgLeftX, but self stands for csvLine.topY.
		if (argArray.length <= argIndex) {
			return 0;
		}
		String arg = argArray[argIndex];
		return StringUtil.equals(arg, VAR_SELF) ? csvLine.topY : NumberUtil.toInt(arg);
	}
	
}
