/*
 * Holds a destination code with an optional name. Equality and hashing cover both fields, and the
 * display lines are derived from them.
 */
package com.lorrerio.v2.flights_v2.capabilities

class Destination {
    val code: DestinationCode
    val name: String?

    constructor(
        code: DestinationCode,
        name: String?
    ) {
        this.code = code
        this.name = name
    }

    /**
     * With a name, gives the name and then the code in parentheses, e.g. name Paris and code PAR
     * give ["Paris", "(PAR)"]; without a name, gives only the bare code.
     */
    val displayItems: List<String>
        get() = listOfNotNull(
            name,
            name?.let { "(${code.value})" } ?: code.value
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Destination) return false

        if (code != other.code) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Destination(code=$code, name=$name)"
    }
}
