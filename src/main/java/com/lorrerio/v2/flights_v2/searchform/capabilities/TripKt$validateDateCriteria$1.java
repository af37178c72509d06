package com.lorrerio.v2.flights_v2.searchform.capabilities;

import com.lorrerio.v2.flights_v2.searchform.validators.ValidationResult;
import com.lorrerio.v2.flights_v2.searchform.validators.Validator;

import kotlinx.datetime.LocalDate;

/**
 * Stateless, so the single shared INSTANCE serves every call.
 */
final class TripKt$validateDateCriteria$1<I, T, E> implements Validator<DateCriteria, DateCriteria, DateCriteriaValidationError> {
    public static final TripKt$validateDateCriteria$1 INSTANCE = new TripKt$validateDateCriteria$1<>();

    TripKt$validateDateCriteria$1() {
    }

    @Override
    public final ValidationResult<DateCriteria, DateCriteriaValidationError> validate(DateCriteria dateCriteria) {
        return validateDate(dateCriteria != null ? dateCriteria.getDate() : null);
    }

    /**
     * Only presence is checked. Any non-null date is Valid whether it is past or future, and is
     * rewrapped in a new DateCriteria.
     */
    public final ValidationResult<DateCriteria, DateCriteriaValidationError> validateDate(LocalDate localDate) {
        if (localDate == null) {
            return new ValidationResult.Invalid(DateCriteriaValidationError.NotSet.INSTANCE);
        }
        return new ValidationResult.Valid(DateCriteria.of(localDate));
    }
}
