/*
 * Describes a GraphQL selection of two String fields, title and content, as Apollo
 * CompiledSelection entries that are built once at class load and returned by getSelections.
 */
package com.lorrerio.v2.fragment.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledSelection;
import com.lorrerio.v2.type.GraphQLString;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class factFieldsSelections {

    public static final factFieldsSelections INSTANCE = new factFieldsSelections();

    /**
     * Each entry pairs a response field name with the GraphQL String type taken from
     * GraphQLString.Companion.
     */
    private static final List<CompiledSelection> factFieldSelections = CollectionsKt.listOf(
            (CompiledSelection) new CompiledField.Builder("title", GraphQLString.Companion.getType()).build(),
            (CompiledSelection) new CompiledField.Builder("content", GraphQLString.Companion.getType()).build()
    );

    private factFieldsSelections() {
    }

    public final List<CompiledSelection> getSelections() {
        return factFieldSelections;
    }
}
