package com.lorrerio.v2.flights_v2.searchform.capabilities;

import com.lorrerio.v2.flights_v2.capabilities.Destination;
import com.lorrerio.v2.flights_v2.capabilities.DestinationCode;
import com.lorrerio.v2.flights_v2.capabilities.DestinationValidationErrors;
import com.lorrerio.v2.flights_v2.searchform.validators.ValidationResult;
import com.lorrerio.v2.flights_v2.searchform.validators.Validator;

import kotlinx.datetime.LocalDate;

/**
 * Validation helpers for a single trip's date and its pair of destinations.
 */
public final class TripKt {
    public static final ValidationResult validateTripDate(LocalDate localDate) {
        return validateDateCriteria(localDate);
    }

    public static final ValidationResult validateDestinations(Destination destination, Destination other) {
        return validateDestinationPair(destination, other);
    }

    private static final ValidationResult<DateCriteria, DateCriteriaValidationError> validateDateCriteria(LocalDate localDate) {
        // A null date reaches the validator as null criteria, which it reports as NotSet.
        return TripKt$validateDateCriteria$1.INSTANCE.validate(localDate != null ? DateCriteria.of(localDate) : null);
    }

    private static final ValidationResult<Destination, DestinationValidationErrors> validateDestinationPair(Destination destination, Destination other) {
        // The lambda closes over other, so destination is always checked against it. A null
        // destination yields NotSet before any code comparison.
        return ((Validator<Destination, Destination, DestinationValidationErrors>) candidate -> checkDestinationConflict(other, candidate)).validate(destination);
    }

    // Invalid when the destination is missing or has the same code as the other one.
    private static final ValidationResult checkDestinationConflict(Destination other, Destination destination) {
        Boolean sameCode;
        String otherCode;
        ValidationResult result;
        if (destination != null) {
            String code = destination.getCode();
            if (other == null) {
                otherCode = null;
            } else {
                otherCode = other.getCode();
            }
            if (otherCode == null) {
                sameCode = null;
            } else {
                sameCode = Boolean.valueOf(DestinationCode.areEqual(code, otherCode));
            }
            // A null other, or an other without a code, leaves sameCode null. That counts as no
            // conflict, so a lone destination is Valid.
            if (sameCode == null ? false : sameCode.booleanValue()) {
                result = new ValidationResult.Invalid(DestinationValidationErrors.Conflict.INSTANCE);
            } else {
                result = new ValidationResult.Valid(destination);
            }
        } else {
            result = new ValidationResult.Invalid(DestinationValidationErrors.NotSet.INSTANCE);
        }
        return result;
    }
}
