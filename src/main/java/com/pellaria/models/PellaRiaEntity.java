/*
 * Empty model class; it declares no fields, constructors or methods.
 */
package com.pellaria.models;

public class PellaRiaEntity 
{
}
