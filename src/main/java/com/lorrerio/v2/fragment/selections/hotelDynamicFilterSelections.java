/*
 * Describes a hotel dynamic-filter response as Apollo CompiledSelection lists built at class load:
 * a type field, plus an options field whose elements use the per-option list.
 * getSelectionshotelDynamicFilter returns the outer list, and the per-option list is reachable
 * only through it.
 */
package com.lorrerio.v2.fragment.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.lorrerio.v2.type.GraphQLInt;
import com.lorrerio.v2.type.GraphQLString;
import com.lorrerio.v2.type.HotelDynamicFilterOption;
import com.lorrerio.v2.type.HotelDynamicFilterType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class hotelDynamicFilterSelections {

    public static final hotelDynamicFilterSelections INSTANCE = new hotelDynamicFilterSelections();

    /**
     * Per-option fields name, value and count; the type for name goes to the builder directly,
     * without the CompiledGraphQL.b call that value and count go through.
     */
    private static final List<CompiledSelection> dynamicFilterOptionSelections = CollectionsKt.o(
            (CompiledSelection) new CompiledField.Builder("name", GraphQLString.Companion.a()).c(),
            (CompiledSelection) new CompiledField.Builder("value", CompiledGraphQL.b(GraphQLString.Companion.a())).c(),
            (CompiledSelection) new CompiledField.Builder("count", CompiledGraphQL.b(GraphQLInt.Companion.a())).c()
    );

    /**
     * Must stay after dynamicFilterOptionSelections because its options field reads that list
     * during initialization; the element type of options is HotelDynamicFilterOption, and the type
     * field uses HotelDynamicFilterType.
     */
    private static final List<CompiledSelection> dynamicFilterSelections = CollectionsKt.o(
            (CompiledSelection) new CompiledField.Builder("type", CompiledGraphQL.b(HotelDynamicFilterType.Companion.a())).c(),
            (CompiledSelection) new CompiledField.Builder(
                    "options",
                    CompiledGraphQL.b(CompiledGraphQL.a(CompiledGraphQL.b(HotelDynamicFilterOption.Companion.a())))
            )
                    .e(dynamicFilterOptionSelections)
                    .c()
    );

    private hotelDynamicFilterSelections() {
    }

    /**
     * Returns the static outer list itself, so every call yields the same instance.
     */
    public final List<CompiledSelection> getSelectionshotelDynamicFilter() {
        return dynamicFilterSelections;
    }
}
