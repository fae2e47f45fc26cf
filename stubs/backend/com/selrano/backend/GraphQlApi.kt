// Stand-in for the streaming backend's GraphQL client API (client-api host, /gql/v2/): automatic
// persisted queries in front of graphql-java, which runs the app's own operation documents against the
// stand-in's schema.
package com.selrano.backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import graphql.ExecutionInput
import graphql.GraphQL
import graphql.GraphQLContext
import graphql.GraphqlErrorException
import graphql.ParseAndValidate
import graphql.execution.CoercedVariables
import graphql.language.ArrayValue
import graphql.language.BooleanValue
import graphql.language.EnumValue
import graphql.language.FloatValue
import graphql.language.IntValue
import graphql.language.ObjectValue
import graphql.language.OperationDefinition
import graphql.language.StringValue
import graphql.language.Value
import graphql.parser.Parser
import graphql.schema.Coercing
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.GraphQLScalarType
import graphql.schema.TypeResolver
import graphql.schema.idl.FieldWiringEnvironment
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import graphql.schema.idl.TypeRuntimeWiring
import graphql.schema.idl.WiringFactory
import graphql.validation.rules.NoUnusedVariables
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.function.Predicate

/**
 * The GraphQL endpoint: resolves the persisted-query hash (asking for the document when it is new),
 * then executes the document with graphql-java for the user and profile named by the request headers.
 */
internal class GraphQlApi(private val state: BackendState) {

    private val documents = ConcurrentHashMap<String, String>()
    private val model = GraphModel(state)
    private val resolvers = GraphResolvers(state, model)
    private val graphQl: GraphQL by lazy { GraphQL.newGraphQL(buildSchema()).build() }

    fun handle(exchange: HttpExchange) {
        if (exchange.requestURI.path.trimEnd('/') != "/gql/v2") throw Http.Failure(404, "Unknown path")
        val request: JsonObject = when (exchange.requestMethod) {
            "GET" -> JsonObject().apply {
                Http.query(exchange).forEach { (key, value) ->
                    // variables and extensions travel as JSON text in the query string.
                    add(key, if (key == "variables" || key == "extensions") JsonParser.parseString(value) else JsonPrimitive(value))
                }
            }
            "POST" -> Http.json(exchange)
            else -> throw Http.Failure(405, "GET or POST")
        }
        val hash = request.getAsJsonObject("extensions")?.getAsJsonObject("persistedQuery")?.get("sha256Hash")?.asString
        val sent = request.get("query")?.takeIf { it.isJsonPrimitive }?.asString
        val document = when {
            sent != null && hash != null -> {
                if (sha256(sent) != hash) return Http.send(exchange, 400, errors("provided sha does not match query", "INVALID_PERSISTED_QUERY"))
                sent.also { documents[hash] = it }
            }
            sent != null -> sent
            hash != null -> documents[hash]
                ?: return Http.send(exchange, 200, errors("PersistedQueryNotFound", "PERSISTED_QUERY_NOT_FOUND"))
            else -> throw Http.Failure(400, "Must provide query string")
        }
        val operationName = request.get("operationName")?.takeIf { it.isJsonPrimitive }?.asString
        if (exchange.requestMethod == "GET" && isMutation(document, operationName)) {
            throw Http.Failure(405, "Mutations must be sent with POST")
        }
        @Suppress("UNCHECKED_CAST")
        val variables = request.get("variables")?.takeIf { it.isJsonObject }
            ?.let { Http.gson.fromJson(it, Map::class.java) as Map<String, Any?> }.orEmpty()
        val context = requestContext(exchange)
        val input = ExecutionInput.newExecutionInput()
            .query(document)
            .operationName(operationName)
            .variables(variables.mapValues { (_, value) -> integral(value) })
            .graphQLContext { builder ->
                builder.of(RequestContext::class.java, context)
                // The app's own documents declare a few variables they never use; the real service
                // runs them, so that one rule is left out here.
                builder.of(ParseAndValidate.INTERNAL_VALIDATION_PREDICATE_HINT,
                    Predicate<Class<*>> { it != NoUnusedVariables::class.java })
            }
            .build()
        Http.send(exchange, 200, graphQl.execute(input).toSpecification())
    }

    private fun requestContext(exchange: HttpExchange): RequestContext {
        val user = state.userForUserToken(Http.appHeader(exchange, "user-token"))
        val profileId = Http.appHeader(exchange, "profile-id")
        val profile = user?.profiles?.firstOrNull { it.id == profileId } ?: user?.profiles?.firstOrNull { it.isMain }
        return RequestContext(user, profile, Http.appHeader(exchange, "app-version").orEmpty(),
            Http.appHeader(exchange, "country-code-override")?.uppercase() ?: DEFAULT_COUNTRY)
    }

    private fun isMutation(document: String, operationName: String?): Boolean = try {
        Parser.parse(document).getDefinitionsOfType(OperationDefinition::class.java)
            .firstOrNull { operationName == null || it.name == operationName }?.operation == OperationDefinition.Operation.MUTATION
    } catch (e: Exception) {
        false
    }

    private fun errors(message: String, code: String) =
        mapOf("errors" to listOf(mapOf("message" to message, "extensions" to mapOf("code" to code))))

    private fun sha256(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /** Gson reads every JSON number as a double; whole numbers go back to integers for Int arguments. */
    private fun integral(value: Any?): Any? = when (value) {
        is Double -> if (value % 1.0 == 0.0 && value in Int.MIN_VALUE.toDouble()..Int.MAX_VALUE.toDouble()) value.toInt() else value
        is Map<*, *> -> value.mapValues { integral(it.value) }
        is List<*> -> value.map(::integral)
        else -> value
    }

    private fun buildSchema(): graphql.schema.GraphQLSchema {
        val sdl = GraphQlApi::class.java.getResourceAsStream(SCHEMA)?.use { it.readBytes().decodeToString() }
            ?: error("missing $SCHEMA")
        val registry = SchemaParser().parse(sdl)
        val byTypename = TypeResolver { env ->
            val typename = (env.getObject<Any?>() as? Map<*, *>)?.get("__typename")?.toString()
            env.schema.getObjectType(typename)
        }
        val wiring = RuntimeWiring.newRuntimeWiring()
            .scalar(passThrough("DateTime"))
            .scalar(passThrough("HexColorCode"))
            .scalar(passThrough("JSON"))
            .scalar(passThrough("JSONObject"))
            .type(TypeRuntimeWiring.newTypeWiring("Query").dataFetchers(resolvers.query()))
            .type(TypeRuntimeWiring.newTypeWiring("Mutation").dataFetchers(resolvers.mutation()))
            .wiringFactory(object : WiringFactory {
                override fun getDefaultDataFetcher(environment: FieldWiringEnvironment): DataFetcher<*> = fieldFromMap
            })
        registry.types().values.filter { it is graphql.language.UnionTypeDefinition || it is graphql.language.InterfaceTypeDefinition }
            .forEach { wiring.type(TypeRuntimeWiring.newTypeWiring(it.name).typeResolver(byTypename)) }
        return SchemaGenerator().makeExecutableSchema(registry, wiring.build())
    }

    /**
     * Reads a field from the map built by [GraphModel], working out [Resolve] fields with their
     * arguments. A field the model has no value for is null: where the schema requires a value,
     * graphql-java answers that as the error it is.
     */
    private val fieldFromMap = DataFetcher { env: DataFetchingEnvironment ->
        val source = env.getSource<Any?>() as? Map<*, *>
        source?.get(env.fieldDefinition.name).let { if (it is Resolve) it.get(env) else it }
    }

    /** A custom scalar carried as it is: dates are ISO text, JSON values are maps and lists. */
    private fun passThrough(name: String): GraphQLScalarType = GraphQLScalarType.newScalar().name(name)
        .coercing(object : Coercing<Any, Any> {
            override fun serialize(dataFetcherResult: Any, graphQLContext: GraphQLContext, locale: Locale): Any = dataFetcherResult
            override fun parseValue(input: Any, graphQLContext: GraphQLContext, locale: Locale): Any = input
            override fun parseLiteral(input: Value<*>, variables: CoercedVariables, graphQLContext: GraphQLContext, locale: Locale): Any =
                literal(input) ?: throw GraphqlErrorException.newErrorException().message("null literal").build()
        }).build()

    private fun literal(value: Value<*>): Any? = when (value) {
        is StringValue -> value.value
        is IntValue -> value.value.toInt()
        is FloatValue -> value.value.toDouble()
        is BooleanValue -> value.isValue
        is EnumValue -> value.name
        is ArrayValue -> value.values.map(::literal)
        is ObjectValue -> value.objectFields.associate { it.name to literal(it.value) }
        else -> null
    }

    private companion object {
        const val SCHEMA = "/com/selrano/backend/schema.graphqls"
        const val DEFAULT_COUNTRY = "MX"
    }
}
