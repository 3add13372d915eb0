/*
 * Bulk-appends collections into list fields of the object held in b. Every add method follows the
 * same order: call b(), cast b to the instance type, read the target list, and, if that list's a
 * flag is false, store a replacement built from it back into the instance. Only then does it
 * append. The append reads the list again through the getter, so elements land in the replacement
 * and not in the old reference.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class FieldListBuilder extends ads_mobile_sdk.xs0
{
	public void addAllNumbers(ArrayList values)
	{
		b();
		var instance = (ads_mobile_sdk.oa)b;
		ColorSwatchSource numbers = ads_mobile_sdk.oa.q(instance);
		if(!((ads_mobile_sdk.j)numbers).a)
		{
			var mutable = (ads_mobile_sdk.y81)numbers;
			ads_mobile_sdk.oa.w(instance, mutable.a(mutable.c * 2));
		}

		// The list is read again on every pass, so each number goes into whatever list the
		// instance holds at that moment.
		for(Object n : values)
		{
			// Each element must be a type that exposes getNumber(), or the cast throws
			// ClassCastException. The int number is stored, not the element.
			int number = ((ads_mobile_sdk.qu0)n).getNumber();
			numbers = ads_mobile_sdk.oa.q(instance);
			var mutable = (ads_mobile_sdk.y81)numbers;
			mutable.b(number);
		}
	}

	public FieldListBuilder(ads_mobile_sdk.zs0 config)
	{
		super(config);
	}

	public void addAllKeys(Set keys)
	{
		b();
		var instance = (ads_mobile_sdk.oa)b;
		IndexedList keysList = ads_mobile_sdk.oa.o(instance);
		if(!((ads_mobile_sdk.j) keysList).a) {
			ads_mobile_sdk.oa.u(instance, WidgetUtils.doubleCapacity(keysList));
		}

		ListAppender.addAll(keys, ads_mobile_sdk.oa.o(instance));
	}

	public void addAllValues(Set values)
	{
		b();
		var instance = (ads_mobile_sdk.oa)b;
		IndexedList valuesList = ads_mobile_sdk.oa.p(instance);
		if(!((ads_mobile_sdk.j) valuesList).a) {
			ads_mobile_sdk.oa.v(instance, WidgetUtils.doubleCapacity(valuesList));
		}

		ListAppender.addAll(values, ads_mobile_sdk.oa.p(instance));
	}

	public void addAllItems(Set items)
	{
		b();
		var instance = (ads_mobile_sdk.oa)b;
		IndexedList itemsList = ads_mobile_sdk.oa.r(instance);
		if(!((ads_mobile_sdk.j) itemsList).a) {
			ads_mobile_sdk.oa.x(instance, WidgetUtils.doubleCapacity(itemsList));
		}

		ListAppender.addAll(items, ads_mobile_sdk.oa.r(instance));
	}

	public void addAllEntries(Set entries)
	{
		b();
		var instance = (ads_mobile_sdk.oa)b;
		IndexedList entriesList = ads_mobile_sdk.oa.s(instance);
		if(!((ads_mobile_sdk.j) entriesList).a) {
			ads_mobile_sdk.oa.y(instance, WidgetUtils.doubleCapacity(entriesList));
		}

		ListAppender.addAll(entries, ads_mobile_sdk.oa.s(instance));
	}
}
