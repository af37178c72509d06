package com.lorrerio.v2.flights_v2.searchform.validators;

public interface Validator<I, T, E> {
    ValidationResult<T, E> validate(I target);
}
