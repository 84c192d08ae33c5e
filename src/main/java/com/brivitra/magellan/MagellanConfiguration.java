/*
 * Spring configuration that registers every bean under the magellan package and every MyBatis
 * mapper interface found in its dao and dal packages.
 */
package com.brivitra.magellan;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

@Configuration
@ComponentScan("com.brivitra.magellan")
@MapperScan({"com.brivitra.magellan.dao", "com.brivitra.magellan.dal"})
public class MagellanConfiguration {

}
