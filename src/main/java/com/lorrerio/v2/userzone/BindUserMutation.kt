/*
 * Apollo GraphQL mutation "bindUser", which takes three required variables: openId, a BindingType
 * and partnerCode. The variables object writes them into the request body, and every
 * composeRequestBody overload ends in OperationRequestBodyComposer. Every parse overload ends in
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data. Data carries one
 * nullable Boolean read and written through the same field descriptor. The query document and
 * operation name are built once in the companion and shared by all instances.
 */
package com.lorrerio.v2.userzone

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.lorrerio.v2.type.BindingType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class BindUserMutation(
  val openId: String,
  val type: BindingType,
  val partnerCode: String
) : Mutation<BindUserMutation.Data, BindUserMutation.Data, Operation.Variables> {
  /**
   * The field is marked transient, so it is left out of Java serialization. The object reads the
   * outer class's openId, type and partnerCode whenever it is used.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("openId", openId)
      // The enum is sent as its rawValue string, so the server gets the GraphQL enum name.
      writer.writeString("type", type.rawValue)
      writer.writeString("partnerCode", partnerCode)
    }

    // Unlike the marshaller, this map keeps type as the BindingType object itself, not its
    // rawValue.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["openId"] = openId
      result["type"] = type
      result["partnerCode"] = partnerCode
      return result
    }
  }

  override fun operationId(): String =
      "497a161cdb9ba7619c94e16065cd595ffc5eeb1916ad3e7fabf4a6763368464d"

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Each response is read by Data's companion invoke, which reads FIELDS[0].
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  /**
   * Data serves as both the operation data type and the wrapped type, so it is returned as is.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Default: no automatic persisted queries, and the full query document is included.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into an okio Buffer so the BufferedSource overload can handle them.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  data class Data(
    val bindUser: Boolean?
  ) : Operation.Data {
    // Writes with the same FIELDS[0] descriptor the reader uses, so written data reads back the
    // same way.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeBoolean(FIELDS[0], this@Data.bindUser)
    }

    companion object {
      /**
       * One Boolean field whose response name and field name are both bindUser. Its three
       * arguments refer to the operation variables of the same names. The true marks it optional,
       * and null means no conditions.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forBoolean("bindUser", "bindUser", mapOf<String, Any>("openId" to mapOf("kind"
              to "Variable", "variableName" to "openId"), "type" to mapOf("kind" to "Variable",
              "variableName" to "type"), "partnerCode" to mapOf("kind" to "Variable", "variableName"
              to "partnerCode")), true, null)
      )

      /** Reads the response data from [reader]. */
      operator fun invoke(reader: ResponseReader): Data {
        // The field is optional, so this can be null, for example when the server returns null.
        val bindUser = reader.readBoolean(FIELDS[0])
        return Data(bindUser)
      }
    }
  }

  companion object {
    /**
     * ${'$'} puts a literal $ in the string, so GraphQL variables are not read as Kotlin
     * templates. trimMargin strips everything up to each '|' before the text is minified.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation bindUser(${'$'}openId: String!, ${'$'}type: BindingType!, ${'$'}partnerCode: String!) {
        |  bindUser(openId: ${'$'}openId, type: ${'$'}type, partnerCode: ${'$'}partnerCode)
        |}
        """.trimMargin()
    )

    /**
     * Matches the mutation name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "bindUser"
    }
  }
}
