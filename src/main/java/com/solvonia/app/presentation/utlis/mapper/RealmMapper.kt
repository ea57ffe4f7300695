/*
 * Moves values between Realm objects and other models through Kotlin reflection. copyNotNullFields
 * merges a newer Realm object into an existing one. mapByAnnotation walks the target's @MapName
 * properties and reads each named source property. It hands RealmList values to realmListMapper
 * and all other values to realmObjectMapper. Both helpers skip read-only targets and apply an
 * optional converter, keyed by the mapped name, before calling the setter.
 */
package com.solvonia.app.presentation.utlis.mapper

import com.solvonia.app.presentation.utlis.Log
import io.realm.RealmList
import io.realm.RealmObject
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty1
import kotlin.reflect.full.isSubclassOf
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.javaType
import kotlin.reflect.jvm.jvmErasure
import kotlin.reflect.jvm.reflect

/** Copies every non-null property value of [newObject] onto this object via reflection. */
fun <T : RealmObject> RealmObject.copyNotNullFields(newObject: T?) {
  newObject?.let {
    // Properties come from newObject's runtime class but are set on this, so a setter call fails
    // if this has no matching property or type; such failures are only logged and the loop moves
    // on, while null values are skipped and leave existing data untouched.
    it::class.memberProperties.forEach { fieldFromNewModel ->
      fieldFromNewModel.getter.call(newObject)?.let { value ->
        if (fieldFromNewModel is KMutableProperty<*>) {
          try {
            fieldFromNewModel.setter.call(this, value)
          } catch (e: Exception) {
            Log.d(e.message)
          }
        }
      }
    }
  }
}

/**
 * Fills the properties of [newObject] annotated with [MapName] from the same-named properties of
 * [realmObject], optionally converting values through the [mapper] entry for that name.
 */
fun <T : RealmObject, U:Any> mapByAnnotation(realmObject: T, newObject: U, mapper:Map<String, (Any?)->Any?>?=null): U {
    newObject::class.memberProperties.forEach { newProperty ->
        val mapName = newProperty.annotations.find { it is MapName }
        (mapName as MapName?)?.value?.let { mapName ->
            try {
                // first() throws NoSuchElementException when the source has no property with that
                // name, which the outer catch reports.
                val realmProperty = realmObject::class.memberProperties.filter { it.name == mapName }.first()
                try {
                    val value = realmProperty.getter.call(realmObject)
                    // A RealmList goes to the list helper; any other value, including null, is
                    // assigned directly or through the converter.
                    when (value) {
                        is RealmList<*> -> {
                            realmListMapper(newProperty, mapper, mapName, newObject, value)
                        }
                        else -> {
                            realmObjectMapper(newProperty, mapper, mapName, newObject, value)
                        }
                    }
                } catch (e: TypeCastException) {
                    e.printStackTrace()
                    Log.e(e)
                    throw TypeCastException("Property type does not match ${newObject::class.simpleName}.${newProperty.name} '${newProperty.returnType.javaType}' from ${realmObject::class.simpleName} ${realmProperty.returnType.javaType}")

                }
            }catch (e : Exception){
                e.printStackTrace()
                Log.e(e)
                // Any exception raised inside the outer try ends here, including the
                // TypeCastException rethrown above, and is rethrown as a TypeCastException naming
                // the annotation value and target property.
                throw TypeCastException("RealmObject have not file name as @mapName'${mapName}' from ${newObject::class.simpleName}.${newProperty.name} ")

            }
        }

    }

    // The same instance passed in is returned, with its properties set in place.
    return newObject as U
}

private fun <U> realmListMapper(newProperty: KProperty1<out U, Any?>, mapper: Map<String, (Any?) -> Any?>?, mapName: String, newObject: U, value:RealmList<*>) {
    if (newProperty !is KMutableProperty<*>)
        return
    if (!newProperty.returnType.jvmErasure.isSubclassOf(List::class))
        ReflectiveOperationException("realm list by default cast to ArrayList check  ${newObject!!::class.simpleName}.${newProperty.name} '${newProperty.returnType.javaType}' ")

    // The != true check treats both a null mapper map and a missing key as "no converter", and
    // then the RealmList is copied into a new ArrayList.
    if (mapper?.containsKey(mapName) != true) {
        newProperty.setter.call(newObject, ArrayList(value))
    } else {
        // A mapper returning the property's own type converts the whole list, otherwise each element
        if (mapper[mapName]?.reflect()?.returnType?.jvmErasure?.equals(newProperty.returnType.jvmErasure) == true) {
            newProperty.setter.call(newObject, mapper[mapName]!!.invoke(value))
        } else {
            with(mapper[mapName]!!) {
                // When reflect() yields null or a different return class, the comparison above is
                // not true, so the converter is applied to each element and the mapped list is
                // assigned.
                newProperty.setter.call(newObject, ArrayList(value).map { this(it) })
            }
        }


    }
}

/**
 * Assigns a non-list value, passing it through the converter registered under mapName when
 * present; null values are passed on as well.
 */
private fun<U> realmObjectMapper(newProperty: KProperty1<out U, Any?>, mapper: Map<String, (Any?) -> Any?>?, mapName: String, newObject: U, value: Any?) {
    if (newProperty !is KMutableProperty<*>)
        return
    if (mapper?.containsKey(mapName) != true) {
        newProperty.setter.call(newObject, value)
    } else {
        newProperty.setter.call(newObject, mapper[mapName]!!.invoke(value))
    }

}
